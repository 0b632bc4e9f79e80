/*
 * Retrofit interface whose GET endpoints each return an RxJava Single of a list: all ads, the
 * welcome ad, and ads for one code.
 */
package com.renmetix.app.entertainment.ad.model

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path

interface AdAPI {

    @GET("APPv4/GetAds/43")
    fun getAllAd(): Single<ArrayList<AdModel>>


    @GET("APPv4/GetAds/43/12")
    fun getWelcomeAd(): Single<ArrayList<AdModel>>


    /**
     * adCode is placed into the path segment of the URL.
     */
    @GET("SETN/{adCode}")
    fun getAPIAd(@Path(value = "adCode") adCode: String): Single<ArrayList<APIAdModel>>
}
