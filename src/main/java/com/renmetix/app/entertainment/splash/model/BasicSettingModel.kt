/*
 * Nested classes hold the basic-setting payload: version data for the update check, launch
 * interstitial settings and ad header settings.
 */
package com.renmetix.app.entertainment.splash.model

class BasicSettingModel(
    val version: VersionModel,
    val launchInterstitial: LaunchInterstitial,
    val adContentHeader: AESData
    ) {

    class VersionModel (
        val android: String,
        val androidVersionCode: Int,
        var androidBehavior: String
        )

    class AESData (
        val adModeName: String,
        val adCode: String,
        val adSizeScale: String
    )
    class LaunchInterstitial (
        val resource:String,
        val delay:Int,
        val InterstitialFrequency:String,
        val InterstitialCircle:Int
    )

}
