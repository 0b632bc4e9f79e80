/*
 * Loads one live item's content and publishes it either as adapter rows or as an external link.
 * fetchLiveContent sets isLoading around the request. On success it appends video rows plus one
 * text row to liveContentViewList and posts that list through liveContentViewData, or it posts
 * only liveExternalData when the response carries an external URL. A failure only resets loading
 * and sets the base class's default error message.
 */
package com.renmetix.app.entertainment.setting.viewmodel

import androidx.lifecycle.MutableLiveData
import com.renmetix.app.entertainment.api.APIService
import com.renmetix.app.entertainment.basicClass.BaseViewModel
import com.renmetix.app.entertainment.livecontent.LiveContentAdapter
import com.renmetix.app.entertainment.livecontent.model.LiveContentModel
import com.renmetix.app.entertainment.livecontent.model.LiveContentTextData
import com.renmetix.app.entertainment.livecontent.model.LiveContentViewData
import com.renmetix.app.entertainment.livecontent.model.LiveExternalData
import com.renmetix.app.entertainment.util.DateUtil
import com.renmetix.app.entertainment.util.Logger
import io.reactivex.observers.DisposableSingleObserver

class LiveContentViewModel : BaseViewModel() {
    private val TAG = javaClass.simpleName

    val liveContentViewData: MutableLiveData<List<LiveContentViewData>> = MutableLiveData()
    val liveContentViewList: MutableList<LiveContentViewData> = ArrayList()
    val liveExternalData: MutableLiveData<LiveExternalData> = MutableLiveData()

    init {
        Logger.i(TAG," init ")
    }

    fun fetchLiveContent(liveId:Int) {
        isLoading.value = true
        addDisposable(APIService.getLiveContent(liveId), object : DisposableSingleObserver<LiveContentModel>() {
            override fun onSuccess(liveContentModel: LiveContentModel) {
                isLoading.value = false
                // A null or empty externalURL selects the in-app rows; any other value skips row
                // building entirely.
                if (liveContentModel.data.externalURL.isNullOrEmpty()){
                    // Reuses the response's multiLive list when present, so the insert below
                    // changes the model's own list.
                    val multiLive = liveContentModel.multiLive ?: ArrayList()
                    // The main stream goes first and is built from the top-level data, so two
                    // items in multiLive give three video rows.
                    multiLive.add(0, LiveContentModel.MultiLive(liveContentModel.data.captionText,
                        liveContentModel.data.vodImgURL,
                        "",
                        liveContentModel.data.liveInMobileVideoURL,
                        ""))
                    // Reformatted in place before the text row below reads startTime.
                    liveContentModel.data.startTime = DateUtil.dateFormat(liveContentModel.data.startTime)
                    multiLive.apply {
                        for (i in 0 until this.size){
                            // Video rows first; the single text row comes after them.
                            liveContentViewList.add(LiveContentViewData(this[i], LiveContentAdapter.LIVE_CONTENT_VIDEO))
                        }
                    }
                    // One text row follows the videos, so two multiLive items end as four rows in
                    // total.
                    liveContentViewList.add(LiveContentViewData(LiveContentTextData(liveContentModel.data.captionText,liveContentModel.data.startTime,liveContentModel.data.videoText,liveContentModel.fbMessageURL),
                        LiveContentAdapter.LIVE_CONTENT))
                    liveContentViewData.value = liveContentViewList
                }else{
                    liveExternalData.value = LiveExternalData(liveContentModel.data.externalURL,liveContentModel.data.captionText)
                }
            }

            override fun onError(e: Throwable) {
                isLoading.value = false
                errorMessage.value = defaultErrorMessage
            }
        })
    }

    override fun onCleared() {
        super.onCleared()
    }
}
