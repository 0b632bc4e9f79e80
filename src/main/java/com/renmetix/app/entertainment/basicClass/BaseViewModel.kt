package com.renmetix.app.entertainment.basicClass

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

open class BaseViewModel : ViewModel() {

    val isLoading = MutableLiveData<Boolean>(false)
    val errorMessage = MutableLiveData<String>()
    val defaultErrorMessage: String = DEFAULT_ERROR_MESSAGE
    var page = 0
    /** Set by a failed fetch, so that the next load-more asks for the same page again instead of skipping it. */
    var pageFailed = false

    private val compositeDisposable = CompositeDisposable()

    fun setPageZero() {
        page = 0
    }

    fun <T : Any> addDisposable(single: Single<T>, observer: DisposableSingleObserver<T>) {
        compositeDisposable.add(
            single.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer)
        )
    }

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.clear()
    }

    companion object {
        const val DEFAULT_ERROR_MESSAGE = "網路連線異常，請稍後再試"
    }
}
