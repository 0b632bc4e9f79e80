/*
 * Describes one video entry from getVideoList, Serializable so it can be written through Java
 * serialization.
 */
package com.renmetix.app.entertainment.news.model

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Every field defaults to 0 or an empty string, so a no-argument constructor exists;
 * videoPublishedAt and position can be set after parsing.
 */
@Keep
class VideoModel(val listID: Int = 0,
                 val groupName: String = "",
                 val listName: String = "",
                 val listTitle: String = "",
                 val imageURL: String = "",
                 val linkURL: String = "",
                 val itemID: Int = 0,
                 val youtubeID: String = "",
                 val title: String = "",
                 val ytDefaultImg: String = "",
                 val ythrImg: String = "",
                 val description: String = "",
                 var videoPublishedAt: String = "",
                 var position: Int = 0) : Serializable
