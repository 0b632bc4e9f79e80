// Stand-in for the Google Mobile Ads SDK class of the same name (the SDK is not available here).
package com.google.android.gms.ads

class LoadAdError(val code: Int, val message: String)
