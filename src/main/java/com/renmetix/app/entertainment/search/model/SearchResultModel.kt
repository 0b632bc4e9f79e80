/*
 * Holds the news items that a search request returns from the server.
 */
package com.renmetix.app.entertainment.search.model

import com.renmetix.app.entertainment.news.model.BaseNewsModel

import java.util.ArrayList

class SearchResultModel(
    val results: ArrayList<BaseNewsModel>
)
