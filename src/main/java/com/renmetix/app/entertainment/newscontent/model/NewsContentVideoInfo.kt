/*
 * Carries a header video's URL, ad code, title and preview image, each defaulting to empty.
 */
package com.renmetix.app.entertainment.newscontent.model

class NewsContentVideoInfo(
    val videoUrl: String = "",
    val adCode: String = "",
    val videoTitle: String = "",
    val videoImage: String = ""
)
