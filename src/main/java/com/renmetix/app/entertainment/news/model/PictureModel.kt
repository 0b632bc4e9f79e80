/*
 * Describes one picture together with its project, news and video links, and is Serializable for
 * Java serialization.
 */
package com.renmetix.app.entertainment.news.model

import androidx.annotation.Keep
import java.io.Serializable

/**
 * All fields are var, so code that holds an instance can change any of them after construction.
 */
@Keep
class PictureModel(var pageGroupID: Int,
                   var projectId: Int,
                   var projectTitle: String,
                   var projectDescription: String,
                   var newsID: Int,
                   var shortSlug: String,
                   var onlineTime: String,
                   var imageID: Int,
                   var imageText: String,
                   var imageFile: String,
                   var youtubeURL: String,
                   var url: String,
                   var youtubeURN: String,
                   var shareURL: String,
                   var defaultImageFile: String,
                   var projectTypeID: Int,
                   var projectTypeName: String,
                   var fullPictureUrl: String) : Serializable {

    /**
     * Builds a picture from only an image URL. Every other string is set to empty and every int to
     * 0, so PictureModel("x").projectId is 0.
     */
    constructor(fullPictureUrl: String) : this(0, 0, "", "",
            0, "", "",
            0, "", "",
            "", "", "", "",
            "", 0, "", fullPictureUrl)
}
