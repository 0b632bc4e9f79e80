/*
 * Completes a Keycloak login from the redirect URI in the launching intent, reacting to results
 * through LiveData observers. The inspection may reopen the login URL, a received token is stored,
 * and a received profile is registered as a member with that token. A member result returns the
 * user to TempData.loginBackPage. Failures all end in the member errorMessage observer, which logs
 * out.
 */
package com.renmetix.app.entertainment.member

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.renmetix.app.entertainment.R
import com.renmetix.app.entertainment.ad.TempData
import com.renmetix.app.entertainment.member.viewmodel.MemberViewModel
import com.renmetix.app.entertainment.util.IntentUtil
import com.renmetix.app.entertainment.util.SharedPreferencesUtil
import com.renmetix.app.entertainment.util.StatusBarUtil
import com.renmetix.app.settools.api.BaseApiService
import com.renmetix.app.settools.api.DataParser
import com.renmetix.app.settools.keycloak.model.KeycloakTokenModel
import com.renmetix.app.settools.keycloak.viewmodel.KeycloakViewModel

class LoginResultActivity : AppCompatActivity() {
    private val TAG = javaClass.simpleName
    private lateinit var mKeycloakViewModel: KeycloakViewModel
    private lateinit var mMemberViewModel: MemberViewModel


    /**
     * Reads and writes go through the SharedPreferencesUtil delegate, which has a default
     * KeycloakTokenModel, so the token is read back later in the profile and error observers.
     */
    private var mKeycloakToken: KeycloakTokenModel? by SharedPreferencesUtil(
        this,
        SharedPreferencesUtil._SP_TOKEN, SharedPreferencesUtil.PREF_KeycloakToken,
        KeycloakTokenModel(),
        KeycloakTokenModel::class.java
    )

    override fun onStart() {
        super.onStart()
        StatusBarUtil.setStatusBar(
            window,
            R.color.white
        )

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login_result)
        // Without a redirect URI nothing is set up and the lateinit view models stay
        // uninitialized, so only code on this branch may use them.
        if(intent.data != null){
            mKeycloakViewModel = ViewModelProvider(this).get(KeycloakViewModel::class.java)
            mMemberViewModel = ViewModelProvider(this).get(MemberViewModel::class.java)
            // Observers are registered before inspectInfoToLogin runs, so its inspectResponse,
            // token and profile results reach this screen.
            observeViewModel()
            mKeycloakViewModel.inspectInfoToLogin(intent.data!!)

        }

    }

    private fun observeViewModel() {
        mKeycloakViewModel.inspectResponse.observe(this) {
            when (it) {
                mKeycloakViewModel.HAS_CODE -> {

                }

                // The login URL from BaseApiService is opened, and this activity is not finished.
                mKeycloakViewModel.HAS_FROM_ACTION -> {
                    IntentUtil.startUrl(
                        this,
                        BaseApiService.keycloakLoginUrl
                    )
                }

                // Copies the inspection error into the member errorMessage, so the final observer
                // shows it and closes the screen.
                mKeycloakViewModel.HAS_ERROR -> {
                    mMemberViewModel.errorMessage.value = mKeycloakViewModel.error
                }
            }

        }





        // A failed token or profile request ends the login like a member error.
        mKeycloakViewModel.errorMessage.observe(this) { it?.let { mMemberViewModel.errorMessage.value = it } }

        mKeycloakViewModel.tokenData.observe(this) {
            if(it!=null){
                mKeycloakToken = it
                //進行token內容儲存
            }

        }

        // Registration needs both the profile and the stored access token; if the token reads back
        // null, the profile is dropped.
        mKeycloakViewModel.profileData.observe(this) {
            if (it != null) {

                val keyToken = mKeycloakToken
                if (keyToken != null) {
                    // 將個人資訊做註冊
                    val data = HashMap<String, String>()
                    data["RegisterSource"] = "9" //keycloak的註冊來源為9
                    data["SocialUserInfo"] = DataParser.gson.toJson(it)
                    data["AccessToken"] = keyToken.access_token
                    mMemberViewModel.register(data)
                }

            }

        }


        // Every emission navigates to the stored back page and then finishes, so this screen does
        // not stay open after success.
        mMemberViewModel.memberInfoData.observe(this) {
            // 註冊完成或是已經註冊則跳回到原本指定的位置
            IntentUtil.intentToAnyPage(
                this,
                TempData.loginBackPage.bundle,
                TempData.loginBackPage.backClass
            )
            finish()
        }

        mMemberViewModel.errorMessage.observe(this) {
            val keyToken = mKeycloakToken
            if (keyToken != null && it == null) {
                IntentUtil.logout(this, mKeycloakViewModel)
            }
            // A non-null message logs out, shows the message as a long toast and closes the
            // screen.
            if (it != null) {
                IntentUtil.logout(this, mKeycloakViewModel)
                Toast.makeText(this, it, Toast.LENGTH_LONG).show()
                finish()
            }
        }

    }





}
