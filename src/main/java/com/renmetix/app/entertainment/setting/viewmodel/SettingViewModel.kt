/*
 * Builds the settings screen's row list from the member activity response, followed by the local
 * settings entries, and publishes it through settingData. fetchMemberActive clears and refills the
 * single settingList instance, so the published value is that same list, and onCleared empties it
 * as well. The login token, read through a SharedPreferencesUtil delegate, decides whether the
 * logout entry is shown.
 */
package com.renmetix.app.entertainment.setting.viewmodel

import android.app.Application
import android.content.res.TypedArray
import androidx.lifecycle.MutableLiveData
import com.renmetix.app.entertainment.R
import com.renmetix.app.entertainment.SETEApplication
import com.renmetix.app.entertainment.api.APIService
import com.renmetix.app.entertainment.basicClass.BaseAndroidViewModel
import com.renmetix.app.entertainment.member.model.LoginResultModel
import com.renmetix.app.entertainment.setting.SettingAdapter
import com.renmetix.app.entertainment.setting.model.MemberActiveList
import com.renmetix.app.entertainment.setting.model.SettingData
import com.renmetix.app.entertainment.setting.model.SettingType
import com.renmetix.app.entertainment.util.SharedPreferencesUtil
import io.reactivex.observers.DisposableSingleObserver

class SettingViewModel(application: Application) : BaseAndroidViewModel(application) {
    private val TAG = javaClass.simpleName

    var settingData: MutableLiveData<ArrayList<SettingData>> = MutableLiveData()
    var settingList:ArrayList<SettingData> = ArrayList()

    /**
     * Delegated to SharedPreferencesUtil with the token preference file, its key, a default
     * LoginResultModel and that class; only its nullness is checked here.
     */
    private var mSeteToken: LoginResultModel? by SharedPreferencesUtil(
        application,
        SharedPreferencesUtil._SP_TOKEN,
        SharedPreferencesUtil.PREF_SeteToken,
        LoginResultModel(), LoginResultModel::class.java
    )

    fun fetchMemberActive(planStr:String, promotingStr:String, channelStr:String, settingArray:Array<String>, settingImageArray:TypedArray) {
        isLoading.value = true
        addDisposable(APIService.getMemberActive(), object : DisposableSingleObserver<MemberActiveList>() {
                override fun onSuccess(memberActiveList: MemberActiveList) {
                    // Clearing first keeps rows from an earlier call out of the new list.
                    settingList.clear()
                    settingList.apply {
                        // 方案
                        if(memberActiveList.plan.size > 0){
                            add(SettingData(planStr, SettingAdapter.PLAN_TITLE))
                            add(SettingData(memberActiveList.plan, SettingAdapter.PLAN_BANNER))
                        }
                        // 商品
                        if(memberActiveList.promoting.size > 0){
                            add(SettingData(promotingStr, SettingAdapter.SETTING_TITLE))
                            memberActiveList.promoting.forEach {
                                add(SettingData(it, SettingAdapter.ACTIVITY_IMAGE))
                            }
                        }
                        // 頻道
                        if(memberActiveList.channel.size > 0){
                            add(SettingData(channelStr, SettingAdapter.SETTING_TITLE))
                            for(i in 0 until memberActiveList.channel.size){
                                // Only the last channel entry is flagged: with three channels,
                                // index 2 gets isShowLine = true.
                                if(i == memberActiveList.channel.size -1) memberActiveList.channel[i].isShowLine = true
                                add(SettingData(memberActiveList.channel[i], SettingAdapter.CHANNEL_VIEW))
                            }
                        }
                        // 設定清單
                        for(i in settingArray.indices){
                            // The logout entry is skipped while no token is stored; i keeps its
                            // array position, so the image lookup and the arrow threshold do not
                            // shift.
                            if (settingArray[i] == (getApplication<SETEApplication>()).getString(R.string.logout) && mSeteToken == null) continue
                            // The first four entries, indices 0 to 3, show an arrow; later ones do
                            // not.
                            if(i < 4){
                                add(SettingData(SettingType(settingArray[i], settingImageArray.getResourceId(i, -1), true), SettingAdapter.SETTING_VIEW))
                            }else{
                                add(SettingData(SettingType(settingArray[i], settingImageArray.getResourceId(i, -1), false), SettingAdapter.SETTING_VIEW))
                            }

                        }
                    }
                    // The list is published before loading is reset; on error, loading is reset
                    // and the default message is set instead.
                    settingData.value = settingList
                    isLoading.value = false
                }

                override fun onError(e: Throwable) {
                    isLoading.value = false
                    errorMessage.value = defaultErrorMessage
                }
            })
    }

    override fun onCleared() {
        super.onCleared()
        settingList.clear()
    }
}
