/*
 * Declares the Retrofit search endpoints; each returns an RxJava Single that emits one parsed
 * response or an error.
 */
package com.renmetix.app.entertainment.search.model

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Query

interface SearchAPI {
    @GET("APPv4/GetKeywordPop/8")
    fun getPopularKeyword(): Single<PopularKeywordModel>

    /**
     * Each argument is sent as a URL query parameter under the name shown.
     */
    @GET("APPv4/GetSearchNews")
    fun getSearchResult(@Query("keyword") keyword: String,
                        @Query("p") page: Int,
                        @Query("searchType") searchType: Int,
                        @Query("PageGroupID") pageGroupID: Int):Single<SearchResultModel>
}
