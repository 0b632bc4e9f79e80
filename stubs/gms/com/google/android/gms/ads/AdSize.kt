// Stand-in for the Google Mobile Ads SDK class of the same name (the SDK is not available here).
package com.google.android.gms.ads

class AdSize(val width: Int, val height: Int) {
    companion object {
        @JvmField
        val BANNER = AdSize(320, 50)

        @JvmField
        val LARGE_BANNER = AdSize(320, 100)

        @JvmField
        val MEDIUM_RECTANGLE = AdSize(300, 250)
    }
}
