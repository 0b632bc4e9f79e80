/*
 * Holds one member activity entry from the API response; isShowLine, the only var, is set
 * afterwards by callers.
 */
package com.renmetix.app.entertainment.setting.model

data class MemberActiveData(
    val endTime: String,
    val imgURL: String,
    val linkURL: String,
    val openMode: String,
    val priority: Int,
    val startTime: String,
    val supAPP: String,
    val svlid: Any,
    val title: String,
    val url: String,
    var isShowLine: Boolean = false
)
