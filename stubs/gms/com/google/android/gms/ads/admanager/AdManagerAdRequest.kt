// Stand-in for the Google Mobile Ads SDK class of the same name (the SDK is not available here).
package com.google.android.gms.ads.admanager

class AdManagerAdRequest private constructor() {
    class Builder {
        fun build(): AdManagerAdRequest = AdManagerAdRequest()
    }
}
