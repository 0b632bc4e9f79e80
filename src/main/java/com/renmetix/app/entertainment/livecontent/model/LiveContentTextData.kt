/*
 * Immutable holder grouping caption, start time, video text and fbMessageURL strings.
 */
package com.renmetix.app.entertainment.livecontent.model

data class LiveContentTextData(
    val captionText: String,
    val startTime: String,
    val videoText:String,
    val fbMessageURL:String
)
