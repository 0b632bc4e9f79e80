/*
 * Loads the overview and live-area data through APIService and exposes it as LiveData. Each fetch
 * registers a DisposableSingleObserver through addDisposable, and on success that observer writes
 * the result into the matching MutableLiveData. Only fetchLiveArea drives the inherited isLoading
 * flag. The two fetches are independent and can be called in any order.
 */
package com.renmetix.app.entertainment.overallinfo.viewmodel

import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.renmetix.app.entertainment.api.APIService
import com.renmetix.app.entertainment.basicClass.BaseViewModel
import com.renmetix.app.entertainment.overallinfo.model.OverAllInfo
import com.renmetix.app.entertainment.util.Logger

import io.reactivex.observers.DisposableSingleObserver

import java.util.ArrayList

class OverAllInfoViewModel : BaseViewModel() {

    private val TAG = javaClass.simpleName

    /**
     * The observers below write these with setValue, so their callbacks must be delivered on the
     * main thread.
     */
    val liveAreaData = MutableLiveData<ArrayList<OverAllInfo.LiveAreaModel>>()
    val bannerData = MutableLiveData<ArrayList<OverAllInfo.OverAllInfoModel>>()
    val liveData = MutableLiveData<ArrayList<OverAllInfo.OverAllInfoModel>>()

    /**
     * On failure the loading flag is cleared and a log line written; liveAreaData keeps its
     * previous value.
     */
    fun fetchLiveArea() {
        // Raised before the request starts, and lowered again by both callbacks.
        isLoading.value = true
        addDisposable(APIService.getLiveArea(), object : DisposableSingleObserver<ArrayList<OverAllInfo.LiveAreaModel>>() {
            override fun onSuccess(t: ArrayList<OverAllInfo.LiveAreaModel>) {
                Log.d(TAG, "onSuccess: fetchLiveArea")
                isLoading.value = false
                liveAreaData.value = t

            }

            override fun onError(e: Throwable) {
                Log.d(TAG, "onError: fetchLiveArea")
                isLoading.value = false
            }

        })
    }

    /**
     * Leaves isLoading alone; on failure it only logs an error, and bannerData and liveData keep
     * their previous values.
     */
    fun fetchOverAllInfo() {
        Log.d(TAG, "fetchOverAllInfo: ")
        addDisposable(APIService.getOverAllInfo(), object : DisposableSingleObserver<OverAllInfo>() {
            override fun onSuccess(t: OverAllInfo) {
                Log.d(TAG, "onSuccess:t.banner:" + t.banner)
                // Both lists come from the same response, so banner and live observers update
                // together.
                bannerData.value = t.banner
                liveData.value = t.live

            }

            override fun onError(e: Throwable) {
                Logger.e(TAG, "fetchOverAllInfo " + e.message)

            }

        })
    }

}
