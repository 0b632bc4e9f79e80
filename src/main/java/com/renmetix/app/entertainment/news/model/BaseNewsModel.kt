/*
 * Holds one news item, the element type that getNewsList and getNewsCarousel return.
 */
package com.renmetix.app.entertainment.news.model

import androidx.annotation.Keep
import java.io.Serializable

/**
 * onlineTime has no default, so Kotlin generates no no-argument constructor; layout is the only
 * field that can be changed after construction.
 */
@Keep
class BaseNewsModel(val newsID: Int = 0,
                    val pic: String = "",
                    val shortSlug: String = "",
                    val date: String = "",
                    val onlineTime: String,
                    val hasVideo: Boolean = false,
                    val url: String = "",
                    val imageID: Int = 0, val imageFile: String = "",
                    var layout: Int = 0) : Serializable
