/*
 * Loads the basic settings when fetchBasicSetting is called, stores them in TempData and reports
 * the outcome through LiveData. On success it flags isFetchBasicSettingSuccess and compares the
 * remote version code with 76. Only a larger remote code reaches checkBehavior, which posts an
 * UpdateModel for behaviors "2" and "3". A failure only sets the inherited errorMessage to
 * defaultErrorMessage.
 */
package com.renmetix.app.entertainment.splash.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.renmetix.app.entertainment.R
import com.renmetix.app.entertainment.SETEApplication
import com.renmetix.app.entertainment.ad.TempData
import com.renmetix.app.entertainment.api.APIService
import com.renmetix.app.entertainment.basicClass.BaseAndroidViewModel
import com.renmetix.app.entertainment.splash.model.BasicSettingModel
import com.renmetix.app.entertainment.splash.model.BasicSettingModel.VersionModel
import com.renmetix.app.entertainment.splash.model.UpdateModel
import io.reactivex.observers.DisposableSingleObserver

class SplashViewModel(application: Application) : BaseAndroidViewModel(application) {

    /**
     * Set only to true, on success; a failure leaves it untouched and reports through
     * errorMessage.
     */
    val isFetchBasicSettingSuccess: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Stays empty unless a newer version arrives with behavior "2" or "3".
     */
    val updateModel: MutableLiveData<UpdateModel> = MutableLiveData()

    fun fetchBasicSetting() {
        addDisposable(APIService.getBasicSetting(), object : DisposableSingleObserver<BasicSettingModel>() {
            override fun onSuccess(basicSettingModel: BasicSettingModel) {
                isFetchBasicSettingSuccess.value = true
                TempData.basicSettingModel = basicSettingModel
                checkVersion(basicSettingModel.version)
            }

            override fun onError(e: Throwable) {
                errorMessage.value = defaultErrorMessage
            }
        })
    }

    // 76 is this build's version code
    private fun checkVersion(version: VersionModel){
        if (76 < version.androidVersionCode) {
            checkBehavior(version)
        }
    }

    private fun checkBehavior(version: VersionModel) {
        // Any other behavior value posts nothing, so observers get no update prompt.
        when (version.androidBehavior) {
            "2" -> {
                updateModel.value = UpdateModel("偵測有新版本 \nVer. " + version.android + " \n是否前往更新 " + getApplication<SETEApplication>().getString(R.string.app_name), (version.androidBehavior).toInt())
            }
            "3" -> {
                updateModel.value = UpdateModel("偵測有新版本 \nVer. " + version.android + " \n請更新以繼續瀏覽 " + getApplication<SETEApplication>().getString(R.string.app_name), (version.androidBehavior).toInt())
            }
        }
    }

}
