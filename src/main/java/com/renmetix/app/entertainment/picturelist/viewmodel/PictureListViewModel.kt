/*
 * Pages through a picture list fifty items at a time and collects the results in pictureData.
 * fetchPictureList requests the current page, and loadMore moves the page on unless the last fetch
 * failed, so a failure retries the same page. Page 0 replaces the list and later pages append to
 * it.
 */
package com.renmetix.app.entertainment.picturelist.viewmodel

import androidx.lifecycle.MutableLiveData

import com.renmetix.app.entertainment.api.APIService
import com.renmetix.app.entertainment.basicClass.BaseViewModel
import com.renmetix.app.entertainment.news.model.PictureModel

import io.reactivex.observers.DisposableSingleObserver

import java.util.ArrayList

class PictureListViewModel : BaseViewModel() {
    private val TAG = this::class.java.simpleName

    val pictureData = MutableLiveData<ArrayList<PictureModel>>()

    fun fetchPictureList() {
        isLoading.value = true
        addDisposable(
            APIService.getPictureList(999,page,50),
            object : DisposableSingleObserver<ArrayList<PictureModel>>() {
                override fun onSuccess(t: ArrayList<PictureModel>) {
                    isLoading.value = false
                    pageFailed = false
                    // Example: page 0 returns 50 items and sets the list, then page 1 returns 50
                    // more, which are appended for 100 in total.
                    if (page == 0) {
                        pictureData.value = t
                    } else {
                        // Appends to the held list in place and reassigns it so observers are
                        // notified; if no list is held yet, the value stays null.
                        pictureData.value = pictureData.value?.apply { addAll(t) }
                    }
                }
                override fun onError(e: Throwable) {
                    isLoading.value = false
                    pageFailed = true
                    errorMessage.value = defaultErrorMessage
                }
            })
    }

    fun loadMore() {
        // Advances the page first so the fetch asks for the next 50 items; after a failed fetch the
        // same page is asked for again.
        if (!pageFailed) page += 1
        fetchPictureList()
    }
}
