package com.renmetix.app.entertainment.basicClass

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

open class BaseAndroidViewModel(application: Application) : AndroidViewModel(application) {

    val isLoading = MutableLiveData<Boolean>(false)
    val errorMessage = MutableLiveData<String>()
    val defaultErrorMessage: String = BaseViewModel.DEFAULT_ERROR_MESSAGE

    private val compositeDisposable = CompositeDisposable()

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
}
