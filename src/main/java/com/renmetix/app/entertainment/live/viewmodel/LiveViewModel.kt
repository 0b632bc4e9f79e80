/*
 * A ViewModel with no data of its own: it logs creation and clearing, and sets isLoading to true
 * as soon as it is constructed.
 */
package com.renmetix.app.entertainment.live.viewmodel

import com.renmetix.app.entertainment.basicClass.BaseViewModel
import com.renmetix.app.entertainment.util.Logger

class LiveViewModel : BaseViewModel() {
    private val TAG = javaClass.simpleName

    init {
        Logger.i(TAG, " init ")
        isLoading.value = true
    }

    override fun onCleared() {
        super.onCleared()
        Logger.i(TAG, " onCleared")
    }
}
