/*
 * Retrofit GET endpoint returning the member activity lists as an RxJava Single.
 */
package com.renmetix.app.entertainment.setting.model

import io.reactivex.Single
import retrofit2.http.GET

interface SettingListAPI {
    @GET("APPv6/GetMemberActive/star")
    fun getMemberActiveData() : Single<MemberActiveList>
}
