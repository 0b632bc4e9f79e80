/*
 * Holds the list of popular search keywords returned by the server.
 */
package com.renmetix.app.entertainment.search.model

import java.util.ArrayList

class PopularKeywordModel(
    val keywordPop: ArrayList<String>
)
