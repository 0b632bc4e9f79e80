/*
 * Pairs a project title with its news items, reusing ProjectList.ProjectNewsModel for each entry.
 */
package com.renmetix.app.entertainment.projectlist.model

import java.util.ArrayList

class ProjectNewsListModel(
    val projectTitle: String = "",
    val newsList: ArrayList<ProjectList.ProjectNewsModel> = arrayListOf()
)
