/*
 * Describes a project and the news items shown under it. ProjectList holds the project's own
 * fields plus a list of nested ProjectNewsModel entries, and each entry embeds a ProjectImage.
 * Every constructor parameter in both classes has a default, so either class can be built with no
 * arguments.
 */
package com.renmetix.app.entertainment.projectlist.model

import java.util.ArrayList

/**
 * Only url is a var here, so it is the one field that can be reassigned after construction.
 * projectNews defaults to a new empty list.
 */
class ProjectList(
    val id: Int = 0,
    val name: String = "",
    val isAssignPage: Boolean = false,
    var url: String = "",
    val projectImgURL: String = "",
    val priority: String = "",
    val onTime: String = "",
    val pageGroupID: Int = 0,
    val projectNews: ArrayList<ProjectNewsModel> = arrayListOf()
) {
    /**
     * Carries both a nested ProjectImage and its own flat imageID, imageFile and imageSlug fields,
     * and nothing here keeps the two in step. Only url is mutable.
     */
    class ProjectNewsModel(
        val pageGroupID: Int = 0,
        val pageGroupName: String = "",
        val categoryID: Int = 0,
        val pageID: Int = 0,
        val pageType: Int = 0,
        val newsID: Int = 0,
        val rankNo: Int = 0,
        val shortSlug: String = "",
        val newSlug: String = "",
        val isRedTitle: Boolean = false,
        val summary: String = "",
        val onlineTime: String = "",
        val onTime: String = "",
        val image: ProjectImage = ProjectImage(),
        val defaultImageFile: String = "",
        val expertName: String = "",
        val hasVideo: Boolean = false,
        val area: Int = 0,
        val imageID: Int = 0,
        val imageFile: String = "",
        val imageSlug: String = "",
        val sourceID: Int = 0,
        val sourceName: String = "",
        var url: String = "",
        val videoID: Int = 0,
        val isAdult: Boolean = false,

    )
}
