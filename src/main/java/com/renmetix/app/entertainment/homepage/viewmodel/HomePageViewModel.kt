/*
 * Loads the bottom bar tabs and the leave-dialog headlines from APIService and publishes each
 * result through its own LiveData. Each request is registered with addDisposable from the base
 * class. A failure is only logged, so the matching LiveData keeps its previous value.
 */
package com.renmetix.app.entertainment.homepage.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.renmetix.app.entertainment.api.APIService
import com.renmetix.app.entertainment.basicClass.BaseAndroidViewModel
import com.renmetix.app.entertainment.homepage.model.BottomBarModel
import com.renmetix.app.entertainment.news.model.BaseNewsModel
import com.renmetix.app.entertainment.util.Logger
import io.reactivex.observers.DisposableSingleObserver

class HomePageViewModel(application: Application) : BaseAndroidViewModel(application) {

    private val TAG = javaClass.simpleName

    val bottomBarData = MutableLiveData<ArrayList<BottomBarModel>>()
    val leaveNewsData = MutableLiveData<ArrayList<BaseNewsModel>>()

    fun fetchBottomBar() {
        addDisposable(APIService.getBottomBar(getApplication()), object : DisposableSingleObserver<ArrayList<BottomBarModel>>() {
            override fun onSuccess(t: ArrayList<BottomBarModel>) {
                // setValue must run on the main thread, so the Single from APIService has to
                // deliver its result there; the same holds for leaveNewsData below.
                bottomBarData.value = t
            }

            override fun onError(e: Throwable) {
                Logger.e(TAG, "fetchBottomBar " + e.message)
            }
        })
    }

    /**
     * Headlines for the leave dialog; on failure the dialog has nothing to show.
     */
    fun fetchLeaveNews() {
        addDisposable(APIService.getLeaveNews(), object : DisposableSingleObserver<ArrayList<BaseNewsModel>>() {
            override fun onSuccess(t: ArrayList<BaseNewsModel>) {
                leaveNewsData.value = t
            }

            override fun onError(e: Throwable) {
                Logger.e(TAG, "fetchLeaveNews " + e.message)
            }
        })
    }
}
