/*
 * Loads one picture project by id and publishes it through photoContentData after filling in each
 * photo's full image URL. fetchPhotoContent raises the loading flag and hands the request and an
 * observer to addDisposable. The observer lowers the flag on either outcome and sets errorMessage
 * on failure.
 */
package com.renmetix.app.entertainment.picturelist.viewmodel

import androidx.lifecycle.MutableLiveData

import com.renmetix.app.entertainment.api.APIService
import com.renmetix.app.entertainment.basicClass.BaseViewModel
import com.renmetix.app.entertainment.news.model.PictureModel
import com.renmetix.app.entertainment.picturelist.model.PictureContentModel
import com.renmetix.app.entertainment.util.Logger
import com.renmetix.app.entertainment.util.UrlUtil

import io.reactivex.observers.DisposableSingleObserver

class PictureContentViewModel : BaseViewModel() {
    private val TAG = this::class.java.simpleName

    /**
     * Holds the last loaded project and is left unchanged when a request fails.
     */
    val photoContentData = MutableLiveData<PictureContentModel>()

    /**
     * Sets the loading flag before the request so the UI can show progress until the answer clears
     * it.
     */
    fun fetchPhotoContent(id:Int) {
        isLoading.value = true
        addDisposable(
            APIService.getPictureContent(id),
            object : DisposableSingleObserver<PictureContentModel>() {
                override fun onSuccess(t: PictureContentModel) {
                    Logger.d(TAG, "fetchPhotoContent success")
                    isLoading.value = false
                    // The photos are completed before the model is published, so observers receive
                    // it with every fullPictureUrl already set.
                    t.photoLists.forEach {
                        it.fullPictureUrl = UrlUtil.getPicUrl(it.imageFile, it.imageID)
                    }
                    photoContentData.value = t
                }
                override fun onError(e: Throwable) {
                    isLoading.value = false
                    errorMessage.value = defaultErrorMessage
                }
            })
    }
}
