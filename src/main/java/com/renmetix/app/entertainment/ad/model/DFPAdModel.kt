/*
 * Pairs an Ad Manager banner view with its list position; both can be reassigned.
 */
package com.renmetix.app.entertainment.ad.model

import com.google.android.gms.ads.admanager.AdManagerAdView

class DFPAdModel(
    var position: Int,
    var adManagerAdView: AdManagerAdView
)
