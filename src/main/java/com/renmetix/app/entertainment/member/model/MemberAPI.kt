/*
 * Retrofit declarations of the member endpoints. register and login post form fields taken from a
 * map, while info and coins are GETs carrying the Authorization header passed in. Each returns an
 * RxJava Single.
 */
package com.renmetix.app.entertainment.member.model

import com.renmetix.app.settools.keycloak.model.BaseMemberResponse
import io.reactivex.Single
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

interface MemberAPI {

    @FormUrlEncoded
    @POST("api/Member/Register")
    fun register(@FieldMap postData: HashMap<String, String>): Single<BaseMemberResponse>

    @FormUrlEncoded
    @POST("api/Member/Login")
    fun login(@FieldMap postData: HashMap<String, String>): Single<LoginResultModel>

    /**
     * token is the whole Authorization value, "Bearer <sete token>".
     */
    @GET("api/Member/Info")
    fun getMemberInfo(@Header("Authorization") token: String): Single<MemberInfoModel>

    /**
     * As with getMemberInfo, token must already carry the Bearer prefix.
     */
    @GET("api/Member/Coins")
    fun getMemberCoins(@Header("Authorization") token: String): Single<MemberCoinsModel>
}
