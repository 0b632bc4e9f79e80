/*
 * A Retrofit declaration of one GET call. The caller supplies the request headers, and the call
 * returns a list of news items as a single RxJava result.
 */
package com.renmetix.app.entertainment.homepage.model

import com.renmetix.app.entertainment.news.model.BaseNewsModel
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.HeaderMap

interface HomePageAPI {
    @GET("Entv2/GetHeadNews/8")
    fun getLeaveNews(@HeaderMap headers: Map<String, String>): Single<ArrayList<BaseNewsModel>>
}
