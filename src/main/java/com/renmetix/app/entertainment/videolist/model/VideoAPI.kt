/*
 * Retrofit endpoint that returns one page of video items as an RxJava Single, with the page number
 * filling the path.
 */
package com.renmetix.app.entertainment.videolist.model

import io.reactivex.Single
import java.util.ArrayList
import retrofit2.http.GET
import retrofit2.http.Path

interface VideoAPI {
    @GET("APPv6/GetVideoCategoryList/8/{page}")
    fun getVideoListData(@Path("page") page: Int): Single<ArrayList<VideoListModel>>
}
