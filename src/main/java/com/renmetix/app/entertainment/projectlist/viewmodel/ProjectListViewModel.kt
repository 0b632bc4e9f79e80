/*
 * Fetches a paged list of projects through APIService and publishes it in projectList, with
 * loading and error state kept in the inherited isLoading, errorMessage and pageFailed. Page 0
 * replaces the list and later pages are appended to it. loadMore moves to the next page only after
 * a fetch that succeeded.
 */
package com.renmetix.app.entertainment.projectlist.viewmodel

import androidx.lifecycle.MutableLiveData

import com.renmetix.app.entertainment.api.APIService
import com.renmetix.app.entertainment.basicClass.BaseViewModel
import com.renmetix.app.entertainment.projectlist.model.ProjectList
import com.renmetix.app.entertainment.util.UrlUtil

import io.reactivex.observers.DisposableSingleObserver

class ProjectListViewModel : BaseViewModel() {
    val projectList = MutableLiveData<ArrayList<ProjectList>>()

    fun fetchProjectList() {
        isLoading.value = true

        addDisposable(APIService.getProjectList(page), object : DisposableSingleObserver<ArrayList<ProjectList>>() {
            override fun onSuccess(t: ArrayList<ProjectList>) {
                isLoading.value = false
                pageFailed = false

                // Entries flagged isAssignPage get their url rewritten through UrlUtil before the
                // list is published.
                for (projectList in t) {
                    if (projectList.isAssignPage){
                        projectList.url = UrlUtil.setProjectAssignPage(projectList.url)
                    }
                }

                if (page == 0) {
                    projectList.value = t
                } else {
                    // Appending changes the list already held and publishes it again. If no list
                    // was set yet, the value stays null.
                    projectList.value = projectList.value?.apply { addAll(t) }
                }
            }

            override fun onError(e: Throwable) {
                isLoading.value = false
                // With pageFailed set, the next loadMore asks for the same page again.
                pageFailed = true
                errorMessage.value = defaultErrorMessage
            }
        })
    }

    /**
     * The page counter is raised before fetching, so the request asks for the next page; after a
     * failed fetch it stays, so the failed page is asked for again.
     */
    fun loadMore() {
        if (!pageFailed) page += 1
        fetchProjectList()
    }
}
