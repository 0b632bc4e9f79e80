/*
 * Holds one live-content entry: a Data record of schedule times, media URLs, visibility flags and
 * program fields, plus a page url, fbMessageURL and an optional list of MultiLive streams. None of
 * the classes contain logic. As Kotlin data classes, they get equals, hashCode, copy and toString
 * built from their constructor properties.
 */
package com.renmetix.app.entertainment.setting.model

/**
 * multiLive is nullable, so callers must handle a missing list apart from an empty one.
 */
data class LiveContentModel(val data: Data, val url: String,val fbMessageURL:String,val multiLive:List<MultiLive>?) {

    /**
     * mobileUrl is a var and can be reassigned after construction, and equals and hashCode then
     * use its current value.
     */
    data class MultiLive(val title: String,
                         val imgUrl: String,
                         val pcUrl: String,
                         var mobileUrl: String,
                         val startTime:String
    )

    /**
     * startTime and externalURL are the only var properties here. All times are plain Strings, so
     * any parsing or ordering happens outside this class.
     */
    data class Data(
        val slvid: Int,
        val captionURL: String,
        val captionText: String,
        val backgroundURL: String,
        val onTime: String,
        var startTime: String,
        val endTime: String,
        val offTime: String,
        val title: String,
        val videoText: String,
        val fbImgURL: String,
        val priority: Int,
        val draft: String,
        val isVOD: Boolean,
        val proLoadAD1URL: String,
        val proLoadAD2URL: String,
        val liveBeforeImgURL: String,
        val liveInImgURL: String,
        val liveInPCVideoURL: String,
        val liveInMobileVideoURL: String,
        val vodImgURL: String,
        val vodVideoURL: String,
        val vodLinkURL: String,
        val liveType: Int,
        val playerFrame: Int,
        val transactionTime: String,
        val syncTime: String,
        val modifyUser: Int,
        val isVisible_HotNews: Boolean,
        val isVisible_Header: Boolean,
        val isVisible_Vote: Boolean,
        val pageIDs: String,
        val pageGroupID: String,
        val voteID: String,
        val famousPageIDs: String,
        val isFixPrg: Boolean,
        val collect_TabName: String,
        val collect_Sort: String,
        val prg_IsFixPrg: Boolean,
        val prg_Title: String,
        val prg_ShowTime: String,
        val prg_Sort: Int,
        val prgImage: String,
        val isFixPrg_Week: String,
        val collect: String,
        val fansURL: String,
        var  externalURL: String
    )
}
