/*
 * Runs the member sign-in chain: register, then login with the same access token, store the
 * returned token, fetch member info and, after it, the coin balance. Each step starts the next
 * from its onSuccess, so a failure at any step stops the chain and sets errorMessage. Results go
 * out through memberInfoData and memberCoinsModel. The token is a preferences-backed property
 * under the same key that IntentUtil.logout clears. getMemberInfo can also be called on its own to
 * start from a stored token.
 */
package com.renmetix.app.entertainment.member.viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.renmetix.app.entertainment.ad.TempData
import com.renmetix.app.entertainment.api.APIService
import com.renmetix.app.entertainment.basicClass.BaseAndroidViewModel
import com.renmetix.app.entertainment.member.model.LoginResultModel
import com.renmetix.app.entertainment.member.model.MemberCoinsModel
import com.renmetix.app.entertainment.member.model.MemberInfoModel
import com.renmetix.app.entertainment.util.SharedPreferencesUtil
import com.renmetix.app.settools.keycloak.model.BaseMemberResponse
import io.reactivex.observers.DisposableSingleObserver

/**
 * Member flow on the member API: register → login (SETE token, stored) → member info → coins.
 */
class MemberViewModel(application: Application) : BaseAndroidViewModel(application) {

    val memberInfoData = MutableLiveData<MemberInfoModel>()
    val memberCoinsModel = MutableLiveData<MemberCoinsModel>()
    val memberProfileColumns = MutableLiveData<ArrayList<MemberInfoModel.MemberProfileColumn>>()

    /**
     * The token is persisted under PREF_SeteToken in the token preferences, so it outlives this
     * view model.
     */
    private var mSeteToken: LoginResultModel? by SharedPreferencesUtil(
        application,
        SharedPreferencesUtil._SP_TOKEN,
        SharedPreferencesUtil.PREF_SeteToken,
        LoginResultModel(), LoginResultModel::class.java
    )

    /**
     * postData holds RegisterSource, SocialUserInfo and AccessToken; the same AccessToken logs in.
     */
    fun register(postData: HashMap<String, String>) {
        addDisposable(APIService.register(postData), object : DisposableSingleObserver<BaseMemberResponse>() {
            override fun onSuccess(t: BaseMemberResponse) {
                // A false result means the server refused; its msg is shown, or the default
                // message when msg is empty.
                if (t.result) {
                    // Only AccessToken is forwarded to login. A missing one is sent as an empty
                    // string rather than skipping login.
                    login(hashMapOf("AccessToken" to (postData["AccessToken"] ?: "")))
                } else {
                    errorMessage.value = t.msg.ifEmpty { defaultErrorMessage }
                }
            }

            override fun onError(e: Throwable) {
                // Network or parse failures show only the default message, unlike a refused
                // registration.
                errorMessage.value = defaultErrorMessage
            }
        })
    }

    private fun login(postData: HashMap<String, String>) {
        addDisposable(APIService.login(postData), object : DisposableSingleObserver<LoginResultModel>() {
            override fun onSuccess(t: LoginResultModel) {
                // The token is stored before getMemberInfo runs, because getMemberInfo reads it
                // back from this property.
                mSeteToken = t
                getMemberInfo()
            }

            override fun onError(e: Throwable) {
                errorMessage.value = defaultErrorMessage
            }
        })
    }

    /**
     * Reads the stored SETE token; without one nothing is fetched.
     */
    fun getMemberInfo() {
        // Returns without a request when the property yields null.
        val token = mSeteToken ?: return
        // The header is built as "Bearer ", then the token text, which is the form MemberAPI
        // expects.
        addDisposable(APIService.getMemberInfo("Bearer ${token.token}"), object : DisposableSingleObserver<MemberInfoModel>() {
            override fun onSuccess(t: MemberInfoModel) {
                // TempData first: observers of memberInfoData read the profile from it.
                TempData.mMemberProfile = t
                memberInfoData.value = t
                // Coins are fetched only after info succeeds, with the same token object, so a
                // failed info call leaves memberCoinsModel unset.
                getMemberCoins(token)
            }

            override fun onError(e: Throwable) {
                errorMessage.value = defaultErrorMessage
            }
        })
    }

    private fun getMemberCoins(token: LoginResultModel) {
        addDisposable(APIService.getMemberCoins("Bearer ${token.token}"), object : DisposableSingleObserver<MemberCoinsModel>() {
            override fun onSuccess(t: MemberCoinsModel) {
                memberCoinsModel.value = t
            }

            override fun onError(e: Throwable) {
                errorMessage.value = defaultErrorMessage
            }
        })
    }

    /**
     * This is not part of the sign-in chain: callers pass member info they already hold, for
     * example the value of memberInfoData.
     */
    fun getMemberProfileColumns(context: Context, memberInfo: MemberInfoModel) {
        addDisposable(
            APIService.getMemberProfileColumns(context, memberInfo),
            object : DisposableSingleObserver<ArrayList<MemberInfoModel.MemberProfileColumn>>() {
                override fun onSuccess(t: ArrayList<MemberInfoModel.MemberProfileColumn>) {
                    memberProfileColumns.value = t
                }

                override fun onError(e: Throwable) {
                    errorMessage.value = defaultErrorMessage
                }
            })
    }
}
