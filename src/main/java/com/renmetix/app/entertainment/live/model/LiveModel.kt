/*
 * Response wrapper for getLiveListData, holding the live entries in lives.
 */
package com.renmetix.app.entertainment.live.model

data class LiveModel(
    val lives: List<Live>
)
