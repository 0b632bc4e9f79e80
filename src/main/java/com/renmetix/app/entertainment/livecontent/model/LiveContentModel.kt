/*
 * Holds one live-content record as plain values: a Data block of schedule, media, visibility and
 * program fields, top-level links, and an optional list of MultiLive entries. The classes hold no
 * logic beyond what Kotlin data classes generate.
 */
package com.renmetix.app.entertainment.livecontent.model

/**
 * multiLive is nullable and mutable, so callers must treat null apart from an empty list, and
 * changes to the shared list are visible through every reference.
 */
data class LiveContentModel(
    val data: Data,
    val url: String,
    val fbMessageURL: String,
    val multiLive:MutableList<MultiLive>?
) {

    /**
     * mobileUrl is a var, and it counts toward the generated equals and hashCode, so changing it
     * alters equality.
     */
    data class MultiLive(
        val title: String,
        val imgUrl: String,
        val pcUrl: String,
        var mobileUrl: String,
        val startTime: String
    )

    /**
     * All times are raw Strings, so nothing here parses them or checks their order.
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
        val pageIDs:String,
        val pageGroupID:String,
        val voteID:String,
        val famousPageIDs:String,
        val isFixPrg:Boolean,
        val collect_TabName:String,
        val collect_Sort:String,
        val prg_IsFixPrg:Boolean,
        val prg_Title:String,
        val prg_ShowTime:String,
        val prg_Sort:Int,
        val prgImage:String,
        val isFixPrg_Week:String,
        val collect:String,
        val fansURL:String,
        var externalURL:String
    )

}
