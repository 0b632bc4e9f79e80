/*
 * Pairs an untyped payload with an Int type, so using data needs a cast.
 */
package com.renmetix.app.entertainment.livecontent.model

data class LiveContentViewData(
    val data:Any,
    val type: Int
)
