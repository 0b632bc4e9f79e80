/*
 * Serializable holders for the entertainment overview response. An OverAllInfo carries the banner,
 * live and liveArea lists, and its two nested types are the row types. Each nested type also
 * implements Serializable, so a whole OverAllInfo, lists included, can be serialized.
 */
package com.renmetix.app.entertainment.overallinfo.model

import java.io.Serializable
import java.util.ArrayList

class OverAllInfo(
    val banner: ArrayList<OverAllInfoModel>,
    val live: ArrayList<OverAllInfoModel>,
    val liveArea: ArrayList<LiveAreaModel>
) : Serializable {
    /**
     * Fields that the chosen constructor does not set keep their defaults of empty strings and
     * svlid 0. For example, OverAllInfoModel(imgURL) leaves title and every URL except imgURL
     * empty.
     */
    class OverAllInfoModel : Serializable {
        var liveVideoURL: String = ""
        var title: String = ""
        var imgURL: String = ""
        var linkURL: String = ""
        var svlid: Int = 0
        var startTime: String = ""
        var endTime: String = ""
        var url: String = ""

        constructor()
        constructor(
            liveVideoURL: String,
            title: String,
            imgURL: String,
            linkURL: String,
            svlid: Int,
            startTime: String,
            endTime: String,
            url: String
        ) {
            this.liveVideoURL = liveVideoURL
            this.title = title
            this.imgURL = imgURL
            this.linkURL = linkURL
            this.svlid = svlid
            this.startTime = startTime
            this.endTime = endTime
            this.url = url
        }

        constructor(imgURL: String) {
            this.imgURL = imgURL
        }

        constructor(liveVideoURL: String, title: String, imgURL: String) {
            this.liveVideoURL = liveVideoURL
            this.title = title
            this.imgURL = imgURL
        }
    }

    /**
     * Every property must be supplied at construction, and all except url are var, so url cannot
     * be reassigned afterward.
     */
    class LiveAreaModel(
        var slvid: Int,
        var liveType: Int,
        var startTime: String,
        var endTime: String,
        var onTime: String,
        var offTime: String,
        var captionText:String,
        var videoText:String,
        var prgImage:String,
        var liveBeforeImgURL:String,
        var liveInImgURL:String,
        var liveInPCVideoURL:String,
        var liveInMobileVideoURL:String,
        val url:String

    ):Serializable
}
