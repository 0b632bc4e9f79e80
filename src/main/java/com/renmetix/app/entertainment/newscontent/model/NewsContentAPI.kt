/*
 * Retrofit GET that loads one article's content by ID, with caller-supplied headers, returned as
 * an RxJava Single.
 */
package com.renmetix.app.entertainment.newscontent.model

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Path

interface NewsContentAPI {
    @GET("ContentPage/Index4/{newsId}/STAR")
    fun getNewsContent(
        @HeaderMap headers: Map<String, String>?, @Path("newsId") newsId: Int
    ): Single<CurrentContentModel>
}
