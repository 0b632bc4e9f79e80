/*
 * Retrofit endpoint declarations that fetch a page of projects or a page of one project's news.
 * Each call returns an RxJava Single that emits one list or an error.
 */
package com.renmetix.app.entertainment.projectlist.model

import io.reactivex.Single
import java.util.ArrayList
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Path

interface ProjectListAPI {
    /**
     * Only the page segment varies, and the other path segments are fixed. Callers pass request
     * headers as a map.
     */
    @GET("Entv2/GetProjectLists/999/{page}/50/2")
    fun getProjectList(
        @HeaderMap headers: Map<String, String>,
        @Path("page") page: Int
    ): Single<ArrayList<ProjectList>>

    /**
     * Unlike getProjectList, this takes no header map, and both projectId and page are placed into
     * the path.
     */
    @GET("Project/GetProjectNewsList/{projectId}/{page}")
    fun getProjectNewsList(
        @Path("projectId") id: Int,
        @Path("page") page: Int
    ): Single<ArrayList<ProjectNewsListModel>>
}
