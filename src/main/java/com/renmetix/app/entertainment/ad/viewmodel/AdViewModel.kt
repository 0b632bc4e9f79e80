package com.renmetix.app.entertainment.ad.viewmodel

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.renmetix.app.entertainment.ad.TempData
import com.renmetix.app.entertainment.ad.model.APIAdModel
import com.renmetix.app.entertainment.ad.model.AdModel
import com.renmetix.app.entertainment.api.APIService
import com.renmetix.app.entertainment.basicClass.BaseViewModel
import com.renmetix.app.entertainment.util.Logger
import io.reactivex.observers.DisposableSingleObserver

class AdViewModel : BaseViewModel() {

    private val TAG = javaClass.simpleName

    private val adLoaded = MutableLiveData<Boolean>()

    /**
     * The API ad of the last fetchApiAd; an empty APIAdModel when the ad host gave none.
     */
    val apiAd = MutableLiveData<APIAdModel>()

    fun isAdLoaded(): LiveData<Boolean> = adLoaded

    /**
     * Stores every ad slot in TempData.allAdData, then reports true; false when the list failed.
     */
    fun fetchAllAd() {
        addDisposable(APIService.getAllAd(), object : DisposableSingleObserver<ArrayList<AdModel>>() {
            override fun onSuccess(t: ArrayList<AdModel>) {
                TempData.allAdData = t
                adLoaded.value = true
            }

            override fun onError(e: Throwable) {
                Logger.e(TAG, "fetchAllAd " + e.message)
                adLoaded.value = false
            }
        })
    }

    /**
     * adCode may be a bare code or a URL ending in it; the ad host takes the last segment.
     */
    fun fetchApiAd(ad: AdModel) {
        val adCode = Uri.parse(ad.adCode).lastPathSegment ?: ad.adCode
        addDisposable(APIService.getAPIAd(adCode), object : DisposableSingleObserver<ArrayList<APIAdModel>>() {
            override fun onSuccess(t: ArrayList<APIAdModel>) {
                apiAd.value = t.firstOrNull() ?: APIAdModel()
            }

            override fun onError(e: Throwable) {
                Logger.e(TAG, "fetchApiAd " + e.message)
                apiAd.value = APIAdModel()
            }
        })
    }
}
