/*
 * Retrofit endpoints for the overview data: each call sends the given header map and returns a
 * Single of the parsed body, either one OverAllInfo or a list of live-area rows.
 */
package com.renmetix.app.entertainment.overallinfo.model

import io.reactivex.Single

import java.util.ArrayList

import retrofit2.http.GET
import retrofit2.http.HeaderMap

interface OverAllInfoAPI {
    @GET("Entv2/GetOverallInfo/STAR")
    fun getOverAllInfo(@HeaderMap headers: Map<String, String>): Single<OverAllInfo>

    @GET("Entv2/GetLiveArea/8")
    fun getLiveArea(@HeaderMap headers: Map<String, String>): Single<ArrayList<OverAllInfo.LiveAreaModel>>


}
