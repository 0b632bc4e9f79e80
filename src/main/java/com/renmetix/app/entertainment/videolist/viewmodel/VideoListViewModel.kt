/*
 * Loads video list pages from APIService and publishes them through LiveData. fetchVideoList
 * raises the inherited loading flag, then clears it on both success and failure, posting either
 * the list or the default error message. loadMoreVideoList increments the inherited page before
 * fetching, and onCleared resets it to zero.
 */
package com.renmetix.app.entertainment.videolist.viewmodel

import androidx.lifecycle.MutableLiveData

import com.renmetix.app.entertainment.api.APIService
import com.renmetix.app.entertainment.basicClass.BaseViewModel
import com.renmetix.app.entertainment.util.Logger
import com.renmetix.app.entertainment.videolist.model.VideoListModel

import io.reactivex.observers.DisposableSingleObserver

import java.util.ArrayList

class VideoListViewModel: BaseViewModel() {

    private val TAG = this::class.java.simpleName
    val videoListData = MutableLiveData<ArrayList<VideoListModel>>()

    init {
       Logger.i(TAG, " init ")
    }

    fun fetchVideoList() {
        isLoading.value = true
        addDisposable(APIService.getVideoPageList(page), object : DisposableSingleObserver<ArrayList<VideoListModel>>() {
            override fun onSuccess(videoListModel: ArrayList<VideoListModel>) {
                isLoading.value = false
                // Each page replaces the previous value rather than being appended to it.
                videoListData.value = videoListModel
            }
            override fun onError(e: Throwable) {
                isLoading.value = false
                errorMessage.value = defaultErrorMessage
            }
        })
    }

    fun loadMoreVideoList(){
        page += 1
        fetchVideoList()
    }

    override fun onCleared() {
        super.onCleared()
        page = 0
        Logger.i(TAG, " onCleared")
    }
}
