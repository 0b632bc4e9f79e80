/*
 * Serializable picture project holding its name, id, share link and photos, as returned by the
 * photo details request.
 */
package com.renmetix.app.entertainment.picturelist.model

import com.renmetix.app.entertainment.news.model.PictureModel

import java.io.Serializable
import java.util.ArrayList

class PictureContentModel(
    var projectName: String,
    var projectID: Int,
    var fbShareLink: String,
    var photoLists: ArrayList<PictureModel>
):Serializable{
}
