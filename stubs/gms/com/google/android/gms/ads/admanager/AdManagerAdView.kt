// Stand-in for the Google Mobile Ads SDK class of the same name (the SDK is not available here).
package com.google.android.gms.ads.admanager

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError

/**
 * Shows a plain box of the asked size instead of a served ad.
 */
class AdManagerAdView(context: Context) : FrameLayout(context) {
    private var adSizes: Array<out AdSize> = arrayOf(AdSize.BANNER)
    var adUnitId: String? = null
    var adListener: AdListener? = null

    fun setAdSizes(vararg sizes: AdSize) {
        if (sizes.isNotEmpty()) adSizes = sizes
    }

    fun loadAd(request: AdManagerAdRequest) {
        val handler = Handler(Looper.getMainLooper())
        if (adUnitId.isNullOrEmpty()) {
            handler.post { adListener?.onAdFailedToLoad(LoadAdError(1, "Invalid ad unit ID.")) }
            return
        }
        val density = resources.displayMetrics.density
        val size = adSizes[0]
        val box = TextView(context).apply {
            text = "廣告 AD"
            gravity = Gravity.CENTER
            setTextColor(Color.WHITE)
            setBackgroundColor(Color.rgb(0x60, 0x7D, 0x8B))
        }
        removeAllViews()
        addView(box, LayoutParams((size.width * density).toInt(), (size.height * density).toInt(), Gravity.CENTER))
        // Posted, as the SDK reports asynchronously: callers set adListener after loadAd.
        handler.post { adListener?.onAdLoaded() }
    }
}
