/*
 * Retrofit endpoint that fetches one live-content item by id as a Single.
 */
package com.renmetix.app.entertainment.setting.model;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface LiveContentAPI {
    /**
     * For example, id 7 requests ent/LiveDetail/7.
     */
    @GET("ent/LiveDetail/{id}")
    Single<LiveContentModel> getLiveContentData(@Path("id") int id);
}
