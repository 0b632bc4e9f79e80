/*
 * Runs a keyword search for one page and publishes the outcome through LiveData for an observer to
 * read. fetchResult sets isLoading, subscribes through the inherited addDisposable, and on
 * completion clears isLoading and then sets either results or errorMessage.
 */
package com.renmetix.app.entertainment.search.viewmodel

import androidx.lifecycle.MutableLiveData

import com.renmetix.app.entertainment.api.APIService
import com.renmetix.app.entertainment.basicClass.BaseViewModel
import com.renmetix.app.entertainment.news.model.BaseNewsModel
import com.renmetix.app.entertainment.search.model.SearchResultModel

import io.reactivex.observers.DisposableSingleObserver

import java.util.ArrayList

class ResultViewModel : BaseViewModel() {
    val results = MutableLiveData<ArrayList<BaseNewsModel>>()

    fun fetchResult(keyword: String, page: Int) {
        isLoading.value = true
        addDisposable(APIService.getSearchResult(keyword, page),
            object : DisposableSingleObserver<SearchResultModel>() {
                override fun onSuccess(t: SearchResultModel) {
                    isLoading.value = false
                    // An empty page posts a message instead, so results keeps its previous value.
                    if (t.results.size == 0) {
                        errorMessage.value = "無相關新聞"
                    } else {
                        results.value = t.results
                    }
                }

                override fun onError(e: Throwable) {
                    isLoading.value = false
                    // Any failure shows the inherited default message; the throwable itself is not
                    // inspected.
                    errorMessage.value = defaultErrorMessage
                }

            })
    }
}
