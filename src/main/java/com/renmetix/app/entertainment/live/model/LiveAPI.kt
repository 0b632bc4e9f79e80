/*
 * Retrofit endpoints that return RxJava Singles, each sending a caller-supplied header map.
 */
package com.renmetix.app.entertainment.live.model

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.HeaderMap

interface LiveAPI {

    @GET("Entv2/Lives/50")
     fun getLiveListData(
        @HeaderMap headers: Map<String, String>
    ): Single<LiveModel>

    /**
     * The programs response is a bare list, unlike the lives response.
     */
    @GET("Entv2/Programs/20")
    fun getProgramsListData(
        @HeaderMap headers: Map<String, String>
    ): Single<ArrayList<ProgramsModel>>

}
