/*
 * Retrofit endpoint that fetches the basic settings once, as a Single, choosing the JSON file by
 * buildType.
 */
package com.renmetix.app.entertainment.splash.model

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path

interface SplashAPI {
    @GET("basic_config_android_{buildType}.json")
    fun getBasicSetting(
        @Path("buildType") buildType: String
    ): Single<BasicSettingModel>
}
