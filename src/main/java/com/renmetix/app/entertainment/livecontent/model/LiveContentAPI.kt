/*
 * Retrofit endpoint that fetches one live item's detail by id as a single-emission Single.
 */
package com.renmetix.app.entertainment.livecontent.model

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path

interface LiveContentAPI {
    @GET("ent/LiveDetail/{id}")
    fun getLiveContentData(@Path("id") id: Int): Single<LiveContentModel>
}
