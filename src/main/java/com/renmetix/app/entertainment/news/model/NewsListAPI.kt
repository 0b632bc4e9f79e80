/*
 * Declares the Retrofit endpoints for the home config, news pages, videos, carousel items, tabs
 * and projects. Each call returns an RxJava Single that emits one parsed body or an error. Every
 * call except getHomeJson sends a header map that the caller builds.
 */
package com.renmetix.app.entertainment.news.model

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Path

interface NewsListAPI {

    /**
     * buildType becomes part of the file name, so "release" requests HomeConfig_release.json
     * relative to the base URL.
     */
    @GET("HomeConfig_{buildType}.json")
    fun getHomeJson(@Path("buildType") buildType:String): Single<HomeJsonModel>

    /**
     * The last segment is fixed at 100; only id and page change per call.
     */
    @GET("Entv2/GetNews/{id}/{page}/100")
    fun getNewsList(@HeaderMap headers: Map<String, String>, @Path("id") id: Int, @Path("page") page: Int): Single<ArrayList<BaseNewsModel>>

    @GET("Entv2/GetPlayList/{amount}")
    fun getVideoList(@HeaderMap headers: Map<String, String>, @Path("amount") amount: Int): Single<ArrayList<VideoModel>>

    @GET("Entv2/GetHeadNews/{amount}")
    fun getNewsCarousel(@HeaderMap headers: Map<String, String>, @Path("amount") amount: Int): Single<ArrayList<BaseNewsModel>>

    /**
     * The trailing segment is always 0.
     */
    @GET("Entv2/GetTabItem/0")
    fun getNewsTabs(@HeaderMap headers: Map<String, String>): Single<NewsTabsModel>

    /**
     * The four values fill the path in order, so (3, 5, 2, 1) requests GetProjects/3/5/2/1.
     */
    @GET("Entv2/GetProjects/{menuId}/{projectAmount}/{newsAmount}/{projectType}")
    fun getProjectList(@HeaderMap headers: Map<String, String>, @Path("menuId") menuId: Int,
                       @Path("projectAmount") projectAmount: Int,
                       @Path("newsAmount") newsAmount: Int,
                       @Path("projectType") projectType: Int): Single<ArrayList<ProjectModel>>

}
