/*
 * Loads one ad for an AdModel and reports the result through an OnAdSuccess callback. fetchAd
 * finds the Activity behind the context, switches to its UI thread and dispatches on adMode. API
 * ads come from a JSON endpoint as a list of APIAdModel. DFP ads load into a new AdManagerAdView,
 * which is handed back once it has loaded. Both paths call onAdError on failure. When no Activity
 * is found, or for other modes, no callback fires.
 */
package com.renmetix.app.entertainment.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.net.Uri
import android.util.Log
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.renmetix.app.entertainment.ad.AdEnum
import com.renmetix.app.entertainment.ad.AdSizeEnum
import com.renmetix.app.entertainment.ad.model.APIAdModel
import com.renmetix.app.entertainment.ad.model.AdAPI
import com.renmetix.app.entertainment.ad.model.AdModel
import com.renmetix.app.entertainment.api.APIManager
import com.renmetix.app.entertainment.api.APIService
import io.reactivex.observers.DisposableSingleObserver
import retrofit2.Retrofit

object ADUtil {
    private val TAG = ADUtil::class.java.simpleName
    const val ERROR_CODE_INTERNAL_ERROR = 0
    const val ERROR_CODE_INVALID_REQUEST = 1
    const val ERROR_CODE_NETWORK_ERROR = 2
    const val ERROR_CODE_NO_FILL = 3

    /**
     * Callbacks default to no-ops, so callers override only the ones their ad mode triggers.
     */
    open class OnAdSuccess{
        open fun onAdSuccess(apiAdModels: ArrayList<APIAdModel>){

        }

        open fun onAdSuccess(adManagerAdView: AdManagerAdView) {

        }

        open fun onAdError(){

        }
    }

    private fun fetchApiAd(adModel: AdModel, adSuccess: OnAdSuccess){
        val retrofit:Retrofit = APIManager.getRetrofit(APIService.TEST_BASE_URL)
        val adAPI:AdAPI = retrofit.create(AdAPI::class.java)
        // The last path segment of adCode names the site to request, e.g. a code ending in /abc
        // sends abc; with no path segment nothing is requested and no callback runs.
        Uri.parse(adModel.adCode).lastPathSegment?.let { website ->
            adAPI.getAPIAd(website).subscribe(object :DisposableSingleObserver<ArrayList<APIAdModel>>(){
                override fun onSuccess(apiAdModels: ArrayList<APIAdModel>) {
                    adSuccess.onAdSuccess(apiAdModels)
                }

                override fun onError(e: Throwable) {
                    Logger.e(TAG, e.message)
                    adSuccess.onAdError()
                }

            })
        }
    }

    private fun fetchDFPAd(context: Context, adModel: AdModel, onAdSuccess: OnAdSuccess){
        Log.d(TAG, "fetchDFPAd: ")
        val mAdView = AdManagerAdView(context)
        Log.d(TAG, "fetchDFPAd:apP_DFPSize:${adModel.apP_DFPSize} ")
        // The first match wins, in this order, so a value listing both 320x50 and 320x100 gets
        // BANNER; anything unmatched falls back to MEDIUM_RECTANGLE, 300x250.
        if (adModel.apP_DFPSize.contains(AdSizeEnum.DFP_SIZE_320X50)) {
            mAdView.setAdSizes(AdSize.BANNER)
        } else if (adModel.apP_DFPSize.contains(AdSizeEnum.DFP_SIZE_320X100)) {
            mAdView.setAdSizes(AdSize.LARGE_BANNER)
        } else if (adModel.apP_DFPSize.contains(AdSizeEnum.DFP_SIZE_320X480)) {
            mAdView.setAdSizes(AdSize(320, 480))
        } else {
            mAdView.setAdSizes(AdSize.MEDIUM_RECTANGLE)
        }
        mAdView.adUnitId = adModel.adCode
        mAdView.loadAd(AdManagerAdRequest.Builder().build())
        // The view is handed to the caller only from onAdLoaded, so callers get it only once it
        // holds an ad.
        mAdView.adListener =object : AdListener(){

            override fun onAdFailedToLoad(error: LoadAdError) {
                super.onAdFailedToLoad(error)
                Logger.e(TAG, error.message)
                onAdSuccess.onAdError()
            }

            override fun onAdLoaded() {
                super.onAdLoaded()
                onAdSuccess.onAdSuccess(mAdView)
            }
        }
    }

    fun fetchAd(context: Context, adModel:AdModel, onAdSuccess: OnAdSuccess) {
        // The ad view is created and loaded on the Activity's UI thread; without an Activity the
        // request is dropped silently.
        getActivity(context)?.runOnUiThread {
            when (adModel.adMode) {
                AdEnum.API -> {
                    Log.d(TAG, "fetchAd:AdEnum.API")
                    fetchApiAd(adModel,onAdSuccess)
                }
                AdEnum.DFP -> {
                    Log.d(TAG, "fetchAd:AdEnum.DFP")
                    fetchDFPAd(context,adModel,onAdSuccess)
                }
                // Verizon is only logged, and any other mode is ignored.
                AdEnum.Verizon -> {
                    Log.d(TAG, "fetchAd:AdEnum.Verizon ")
                }
            }
        }
    }

    /**
     * Walks the ContextWrapper chain through baseContext until it reaches an Activity; a context
     * that is neither a wrapper nor an Activity ends the walk with null.
     */
    private fun getActivity(context: Context?): Activity? {
        if (context == null) {
            return null
        } else if (context is ContextWrapper) {
            return if (context is Activity) {
                context
            } else {
                getActivity(context.baseContext)
            }
        }
        return null
    }
}
