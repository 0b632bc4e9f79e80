/*
 * Holds the tab list that getNewsTabs returns, plus two integers that default to 0.
 */
package com.renmetix.app.entertainment.news.model

import androidx.annotation.Keep

@Keep
class NewsTabsModel(val tabItem: ArrayList<TabModel>, val fixColumn: Int = 0, val startPage: Int = 0) {

    /**
     * Every parameter has a default, so Kotlin also generates a no-argument constructor.
     */
    @Keep
    class TabModel(val menuId: Int = 0,
                   val type: Int = 0,
                   val title: String = "",
                   val openMode: Int = 0,
                   val id: Int = 0,
                   val linkURL: String = "",
                   val imgURL: String = "",
                   val url: String = "",
                   val sort: Int = 0)

}
