package com.renmetix.app.entertainment.projectlist.viewmodel

import androidx.lifecycle.MutableLiveData

import com.renmetix.app.entertainment.api.APIService
import com.renmetix.app.entertainment.basicClass.BaseViewModel
import com.renmetix.app.entertainment.projectlist.model.ProjectList
import com.renmetix.app.entertainment.projectlist.model.ProjectNewsListModel

import io.reactivex.observers.DisposableSingleObserver

class ProjectNewsListViewModel : BaseViewModel() {
    val projectNewsList = MutableLiveData<ArrayList<ProjectList.ProjectNewsModel>>()
    val projectTitle = MutableLiveData<String>()
    /**
     * loadedNews collects news across all fetched pages; every fetch appends to it and publishes this
     * same list.
     */
    val loadedNews = arrayListOf<ProjectList.ProjectNewsModel>()

    fun fetchProjectNewsList(projectId: Int) {
        isLoading.value = true

        addDisposable(APIService.getProjectNewsList(projectId, page), object : DisposableSingleObserver<ArrayList<ProjectNewsListModel>>() {
            override fun onSuccess(t: ArrayList<ProjectNewsListModel>) {
                isLoading.value = false
                pageFailed = false

                // Only the first model's title and news are used. An empty response still
                // republishes loadedNews unchanged.
                if (t.size > 0) {
                    projectTitle.value = t[0].projectTitle

                    // A null or empty news list adds nothing.
                    if (!t[0].newsList.isNullOrEmpty()) {
                        loadedNews.addAll(t[0].newsList)
                    }
                }

                // The same ArrayList instance is set each time, holding the items of every page
                // loaded so far.
                projectNewsList.value = loadedNews
            }

            override fun onError(e: Throwable) {
                isLoading.value = false
                pageFailed = true
                errorMessage.value = defaultErrorMessage
            }
        })
    }

    /**
     * loadedNews keeps growing across calls, so projectId should stay the one used for earlier pages.
     */
    fun loadMore(projectId: Int) {
        if (!pageFailed) page += 1
        fetchProjectNewsList(projectId)
    }
}
