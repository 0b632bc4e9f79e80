/*
 * Gson-mapped ad record returned by the ad-code endpoint. SerializedName maps the JSON keys ImgUrl
 * and Url onto lowercase properties, and only position can be changed.
 */
package com.renmetix.app.entertainment.ad.model

import com.google.gson.annotations.SerializedName

class APIAdModel(
    val ADPage: String,
    val ADRowid: Int,
    val YoutubeID: String,
    @SerializedName("ImgUrl") val imgUrl: String,
    val Text: String,
    @SerializedName("Url") val url: String,
    val Sponsor: String,
    val TextDesc: String,
    val AdUrl: String,
    var position: Int
) {

    /**
     * With no arguments, every string is empty and both integers are 0.
     */
    constructor() : this("", 0, "", "", "", "", "", "", "", 0)

}
