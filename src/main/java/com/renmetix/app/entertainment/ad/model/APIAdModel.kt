package com.renmetix.app.entertainment.ad.model

class APIAdModel(
    val ADPage: String,
    val ADRowid: Int,
    val YoutubeID: String,
    val ImgUrl: String,
    val Text: String,
    val Url: String,
    val Sponsor: String,
    val TextDesc: String,
    val AdUrl: String,
    var position: Int
) {

    /**
     * Every field becomes an empty string or zero, and only position can change afterwards.
     */
    constructor() : this("", 0, "", "", "", "", "", "", "", 0)

}
