/*
 * Fetches groups of programs through APIService and prepares their items for display before
 * publishing them in ProgramsListData. On success, every item in every group's itemList gets its
 * index within that group and a reformatted videoPublishedAt. Then loading is turned off and the
 * whole list is posted. On failure only isLoading and errorMessage change, and ProgramsListData
 * keeps its previous value.
 */
package com.renmetix.app.entertainment.live.viewmodel

import androidx.lifecycle.MutableLiveData
import com.renmetix.app.entertainment.api.APIService
import com.renmetix.app.entertainment.basicClass.BaseViewModel
import com.renmetix.app.entertainment.live.model.ProgramsModel
import com.renmetix.app.entertainment.util.DateUtil
import com.renmetix.app.entertainment.util.Logger
import io.reactivex.observers.DisposableSingleObserver

class ProgramsViewModel : BaseViewModel() {
    private val TAG = javaClass.simpleName
    val ProgramsListData = MutableLiveData<ArrayList<ProgramsModel>>()


    init {
        Logger.i(TAG, " init ")
    }

    fun fetchProgramsList() {
        isLoading.value = true
        val disposable: DisposableSingleObserver<ArrayList<ProgramsModel>>
                = object : DisposableSingleObserver<ArrayList<ProgramsModel>>() {
            override fun onSuccess(programsModel: ArrayList<ProgramsModel>) {
                // Items are changed in place inside the received list, so observers get the same
                // objects with these fields filled. Example: a group of three items gets positions
                // 0, 1 and 2, and the next group starts again at 0.
                for (i in 0 until programsModel.size) {
                    for (j in 0 until programsModel[i].itemList.size) {
                        programsModel[i].itemList[j].position = j
                        programsModel[i].itemList[j].videoPublishedAt =
                            DateUtil.dateFormat(programsModel[i].itemList[j].videoPublishedAt)
                    }
                }
                // Preparation finishes before loading is cleared and the list is posted, so
                // observers never see unprepared items.
                isLoading.value = false
                ProgramsListData.value = programsModel
            }

            override fun onError(e: Throwable) {
                isLoading.value = false
                errorMessage.value = defaultErrorMessage
            }
        }

        this.addDisposable(APIService.getProgramsList(), disposable)
    }

    override fun onCleared() {
        super.onCleared()
        Logger.i(TAG, " onCleared")
    }
}
