package com.renmetix.app.settools.api

import com.renmetix.app.settools.keycloak.model.KeycloakTokenModel
import com.renmetix.app.settools.keycloak.model.ProfileModel
import io.reactivex.Single
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST

/**
 * OpenID Connect endpoints of one Keycloak realm, relative to the realm base.
 */
interface KeycloakAPI {

    @FormUrlEncoded
    @POST("token")
    fun getToken(@FieldMap params: Map<String, String>): Single<KeycloakTokenModel>

    @GET("userinfo")
    fun getProfile(@HeaderMap headers: Map<String, String>): Single<ProfileModel>

    @FormUrlEncoded
    @POST("logout")
    fun logout(
        @HeaderMap headers: Map<String, String>,
        @FieldMap body: Map<String, String>
    ): Single<String>
}
