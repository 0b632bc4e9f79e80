package com.renmetix.app.entertainment.search.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.renmetix.app.entertainment.api.APIService
import com.renmetix.app.entertainment.basicClass.BaseAndroidViewModel
import com.renmetix.app.entertainment.basicClass.BaseFormatModel
import com.renmetix.app.entertainment.search.KeywordEnum
import com.renmetix.app.entertainment.search.model.PopularKeywordModel
import com.renmetix.app.entertainment.util.SharedPreferencesUtil

import io.reactivex.observers.DisposableSingleObserver

import java.util.ArrayList

class KeywordViewModel(application: Application) : BaseAndroidViewModel(application) {
    val keywordList = MutableLiveData<ArrayList<BaseFormatModel>>()

    /**
     * Stored in the "RecentSearch" preferences under "keyword"; an empty list is the default.
     */
    var mRecentSearch by SharedPreferencesUtil(
        getApplication(), // applicationContext
        "RecentSearch",
        "keyword", ArrayList<String>(), ArrayList::class.java
    )

    fun fetchKeyword() {
        isLoading.value = true
        addDisposable(APIService.getPopularKeyword(),
            object : DisposableSingleObserver<PopularKeywordModel>() {
                override fun onSuccess(t: PopularKeywordModel) {
                    isLoading.value = false
                    initKeywordList(t.keywordPop)
                }

                // On failure the keyword list keeps its last value and no error message is set.
                override fun onError(e: Throwable) {
                    isLoading.value = false
                }

            })
    }

    /**
     * Title rows carry no text; the other rows hold a recent or a popular keyword.
     */
    private fun initKeywordList(popularKeywords: ArrayList<String>) {
        val formatList = ArrayList<BaseFormatModel>()
        // The recent-search title is always added, even when there are no recent searches.
        formatList.add(BaseFormatModel(KeywordEnum.TYPE_RECENT_SEARCH_TITLE, null))
        // 最近搜尋:取前五筆
        mRecentSearch?.let { list ->
            val count = if (list.size < 5) list.size else 5
            // Shows at most five recent keywords, the newest five (stored newest last): eight
            // saved gives indices 3..7, and none gives the empty range 0..-1.
            for (i in 0..count -1) {
                formatList.add(BaseFormatModel(KeywordEnum.TYPE_RECENT_SEARCH, list[list.size - count + i]))
            }
        }
        // 熱門搜尋
        formatList.add(BaseFormatModel(KeywordEnum.TYPE_POPULAR_SEARCH_TITLE, null))
        popularKeywords.forEach {
            formatList.add(BaseFormatModel(KeywordEnum.TYPE_POPULAR_SEARCH, it))
        }

        // Replaces the whole list at once, so observers get a single update.
        keywordList.value = formatList
    }

}
