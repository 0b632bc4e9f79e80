/*
 * Immutable record for one live entry; webUrl is typed Any, so readers must check its runtime type
 * before use.
 */
package com.renmetix.app.entertainment.live.model

data class Live(
    val captionText: String,
    val imageUrl: String,
    val isvod: Boolean,
    val liveType: Int,
    val player: Int,
    val slvid: Int,
    val startTime: String,
    val url: String,
    val videoText: String,
    val vodVideoURL: String,
    val webUrl: Any
)
