// Stand-in for the Google Mobile Ads SDK class of the same name (the SDK is not available here).
package com.google.android.gms.ads

open class AdListener {
    open fun onAdLoaded() {
    }

    open fun onAdFailedToLoad(error: LoadAdError) {
    }
}
