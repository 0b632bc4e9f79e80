/*
 * One program group from getProgramsListData, with its videos held as VideoModel items in
 * itemList.
 */
package com.renmetix.app.entertainment.live.model

import com.renmetix.app.entertainment.news.model.VideoModel

data class ProgramsModel(
    val groupName: String,
    val imageURL: String,
    val itemList: ArrayList<VideoModel>,
    val linkURL: String,
    val listID: Int,
    val listName: String,
    val listTitle: String
)
