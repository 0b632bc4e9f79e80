/*
 * Retrofit endpoints, each giving an RxJava Single: one loads a project's photo details by id, the
 * other a page of pictures given headers, a page number and a page size.
 */
package com.renmetix.app.entertainment.picturelist.model

import com.renmetix.app.entertainment.news.model.PictureModel

import io.reactivex.Single

import java.util.ArrayList

import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Path

interface PictureListAPI {

    @GET("ent/PhotoDetails/{id}/0")
    fun getPictureContent(@Path("id") id: Int): Single<PictureContentModel>

    @GET("Entv2/GetPhotoById/{menuId}/{page}/{amount}")
    fun getPictureList(@HeaderMap headers: Map<String, String>, @Path("menuId") menuId:Int, @Path("page") page:Int, @Path("amount") amount:Int): Single<ArrayList<PictureModel>>

}
