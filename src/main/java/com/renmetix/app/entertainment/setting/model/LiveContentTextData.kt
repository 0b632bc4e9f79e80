/*
 * Immutable holder for four strings: caption, start time (kept as text, not parsed), video text
 * and a message URL.
 */
package com.renmetix.app.entertainment.setting.model

data class LiveContentTextData (
    val captionText: String,
    val startTime: String,
    val videoText: String,
    val fbMessageURL: String
)
