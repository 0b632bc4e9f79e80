/*
 * Image record linked to a news item by newsID, with every field defaulted.
 */
package com.renmetix.app.entertainment.projectlist.model

class ProjectImage(
    val newsID: Int = 0,
    val imageID: Int = 0,
    val imageFile: String = "",
    val imageSlug: String = "",
    val imageText: String = "",
)
