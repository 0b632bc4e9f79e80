/*
 * Fetches the news tabs, splits them into paged and fixed tabs, and publishes both lists.
 * isLoading brackets the request, and a failure also sets errorMessage.
 */
package com.renmetix.app.entertainment.news.viewmodel

import androidx.lifecycle.MutableLiveData
import com.renmetix.app.entertainment.api.APIService
import com.renmetix.app.entertainment.basicClass.BaseViewModel
import com.renmetix.app.entertainment.news.model.NewsTabsModel
import com.renmetix.app.entertainment.util.Logger
import io.reactivex.observers.DisposableSingleObserver

class NewsViewModel : BaseViewModel() {

    private val TAG = javaClass.simpleName

    val newsTabs = MutableLiveData<List<NewsTabsModel.TabModel>>()
    val newsFixedTabs = MutableLiveData<List<NewsTabsModel.TabModel>>()

    /**
     * The last fixColumn items of tabItem are the fixed tabs; the others are the paged tabs.
     */
    fun fetchNewsTabs() {
        // isLoading is set before the request starts, and each callback resets it.
        isLoading.value = true
        addDisposable(APIService.getNewsTabs(), object : DisposableSingleObserver<NewsTabsModel>() {
            override fun onSuccess(t: NewsTabsModel) {
                isLoading.value = false
                // fixColumn is clamped to the list size. With 6 tabs and fixColumn 2, the first 4
                // are paged and the last 2 are fixed. A negative value gives no fixed tabs, and a
                // value of 9 makes all 6 fixed.
                val fixedCount = t.fixColumn.coerceIn(0, t.tabItem.size)
                newsTabs.value = t.tabItem.take(t.tabItem.size - fixedCount)
                newsFixedTabs.value = t.tabItem.takeLast(fixedCount)
            }

            override fun onError(e: Throwable) {
                Logger.e(TAG, "fetchNewsTabs " + e.message)
                isLoading.value = false
                errorMessage.value = defaultErrorMessage
            }
        })
    }
}
