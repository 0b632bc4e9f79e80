/*
 * Models one project from getProjectList together with the news items that belong to it.
 */
package com.renmetix.app.entertainment.news.model

import androidx.annotation.Keep
import com.renmetix.app.entertainment.newscontent.model.CurrentContentModel

/**
 * No parameter has a default and the class is not Serializable; url is the only mutable field.
 */
@Keep
class ProjectModel(val id: Int,
                   val name: String,
                   val isAssignPage: Boolean,
                   var url: String,
                   val projectImgURL: String,
                   val priority: String,
                   val onTime: String,
                   val pageGroupID: Int,
                   val projectNews: ArrayList<CurrentContentModel.NewsContentExtendNewsModel>)
