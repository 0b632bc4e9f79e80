/*
 * Loads the live list through APIService and publishes it as LiveData. fetchLiveList sets
 * isLoading to true, then passes the request Single and an observer to the base class's
 * addDisposable. On success the observer posts the model's lives to liveListData. On failure it
 * sets errorMessage to defaultErrorMessage. isLoading goes back to false in both cases.
 */
package com.renmetix.app.entertainment.live.viewmodel

import androidx.lifecycle.MutableLiveData
import com.renmetix.app.entertainment.api.APIService
import com.renmetix.app.entertainment.basicClass.BaseViewModel
import com.renmetix.app.entertainment.live.model.Live
import com.renmetix.app.entertainment.live.model.LiveModel
import com.renmetix.app.entertainment.util.Logger
import io.reactivex.observers.DisposableSingleObserver

class LiveListViewModel : BaseViewModel() {
    private val TAG = javaClass.simpleName
    val liveListData = MutableLiveData<List<Live>>()

    init {
        Logger.i(TAG, " init ")

    }

    fun fetchLiveList() {
        isLoading.value = true
        val disposable: DisposableSingleObserver<LiveModel> = object : DisposableSingleObserver<LiveModel>() {
            override fun onSuccess(liveModel: LiveModel) {
                // isLoading is cleared before the list is posted, so an observer of both sees
                // loading end first.
                isLoading.value = false
                liveListData.value = liveModel.lives
            }

            override fun onError(e: Throwable) {
                isLoading.value = false
                // The Throwable is dropped, and observers only ever receive the shared default
                // message.
                errorMessage.value = defaultErrorMessage
            }
        }

        this.addDisposable(APIService.getLiveList(), disposable)
    }

    override fun onCleared() {
        super.onCleared()
        Logger.i(TAG, " onCleared")
    }
}
