/*
 * Reads a login redirect Uri and sorts it into one of four outcome codes, which it publishes
 * through inspectResponse. When the Uri carries an authorization code, it exchanges the code for a
 * token and then uses that token's access token as a Bearer header to load the profile. Results
 * land in tokenData and then profileData. A failure of either request is posted to the inherited
 * errorMessage. Every request is registered through addDisposable, and logout only logs its
 * outcome.
 */
package com.renmetix.app.settools.keycloak.viewmodel

import android.net.Uri
import android.text.TextUtils
import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.renmetix.app.settools.api.BaseApiService
import com.renmetix.app.settools.api.BaseViewModel
import com.renmetix.app.settools.keycloak.model.KeycloakTokenModel
import com.renmetix.app.settools.keycloak.model.ProfileModel

import io.reactivex.observers.DisposableSingleObserver

class KeycloakViewModel : BaseViewModel() {
    private val TAG = javaClass.simpleName
    val tokenData = MutableLiveData<KeycloakTokenModel>()
    val profileData = MutableLiveData<ProfileModel>()
    /**
     * Set only by inspectInfoToLogin, which must run before fetchToken reads it, or access throws.
     */
    lateinit var code: String
    var from_action: String? = null
    var error: String? = null

    val inspectResponse = MutableLiveData<String>()
    /**
     * These four values are the only ones posted to inspectResponse.
     */
    val HAS_CODE: String = "0"
    val HAS_FROM_ACTION: String = "1"
    val HAS_ERROR: String = "2"
    val HAS_NOTHING_IN_INTENT: String = "3"

    fun inspectInfoToLogin(intent: Uri) {
        // A missing parameter gives "null", hence the extra check below.
        code = intent.getQueryParameter("code") ?: "null"
        from_action = intent.getQueryParameter("from_action")
        error = intent.getQueryParameter("error")

        // Checks run in priority order: code, then from_action, then error. For example, a Uri
        // holding both code and error yields HAS_CODE and starts the token request.
        if (!TextUtils.isEmpty(code) && code != "null") {
            // Posted before fetchToken, so observers see HAS_CODE before any tokenData arrives.
            // LiveData's setValue must run on the main thread.
            inspectResponse.value = HAS_CODE
            fetchToken()
        } else if (!TextUtils.isEmpty(from_action)) {
            inspectResponse.value = HAS_FROM_ACTION
        } else if (!TextUtils.isEmpty(error)) {
            inspectResponse.value = HAS_ERROR
        } else {
            inspectResponse.value = HAS_NOTHING_IN_INTENT
        }
    }

    private fun fetchToken() {
        Log.d(TAG, "fetchToken")
        val params = HashMap<String, String>()
        params["code"] = code
        params["client_id"] = BaseApiService.keycloakClientId
        params["redirect_uri"] = BaseApiService.redirectUri
        // These are the form fields for an OAuth2 authorization_code grant.
        params["grant_type"] = "authorization_code"

        addDisposable(
            BaseApiService.getToken(params),
            object : DisposableSingleObserver<KeycloakTokenModel>() {
                override fun onSuccess(keycloakToken: KeycloakTokenModel) {
                    Log.d(TAG, "fetchToken success")
                    tokenData.value = keycloakToken
                    val header = HashMap<String, String>()
                    header["Authorization"] = "Bearer ${keycloakToken.access_token}"
                    // The profile request is chained here, so it starts only after a token has
                    // been received.
                    fetchProfile(header)
                }

                override fun onError(e: Throwable) {
                    // The exception message may be null, so errorMessage can receive null.
                    errorMessage.value = e.message
                    e.message?.let {
                        Log.e(TAG, it)
                    }
                }
            }
        )
    }

    private fun fetchProfile(header: Map<String, String>) {
        Log.d(TAG, "fetchProfile :${header.keys}")

        addDisposable(
            BaseApiService.getProfile(header),
            object : DisposableSingleObserver<ProfileModel>() {
                override fun onSuccess(t: ProfileModel) {
                    Log.d(TAG, "fetchProfile success")
                    profileData.value = t
                }

                override fun onError(e: Throwable) {
                    errorMessage.value = e.message
                    e.message?.let {
                        Log.e(TAG, it)
                    }
                }
            }
        )
    }

    fun logout(keycloakTokenModel: KeycloakTokenModel) {
        val header = HashMap<String, String>()
        header["Authorization"] = "Bearer ${keycloakTokenModel.access_token}"
        val body = HashMap<String, String>()
        body["client_id"] = BaseApiService.keycloakClientId
        // The refresh token goes in the body and the access token in the header. No LiveData is
        // updated on either outcome.
        body["refresh_token"] = keycloakTokenModel.refresh_token

        addDisposable(
            BaseApiService.logout(header, body),
            object : DisposableSingleObserver<String>() {
                override fun onSuccess(response: String) {
                    Log.d(TAG, "logout success")
                    Log.d(TAG, response)
                }

                override fun onError(e: Throwable) {
                    e.message?.let {
                        Log.e(TAG, it)
                    }
                }
            }
        )
    }
}
