/*
 * Row view types for the search keyword list: title and keyword rows for recent and popular
 * searches.
 */
package com.renmetix.app.entertainment.search

interface KeywordEnum {
    companion object {
        const val TYPE_RECENT_SEARCH_TITLE = 1
        const val TYPE_RECENT_SEARCH = 2
        const val TYPE_POPULAR_SEARCH_TITLE = 3
        const val TYPE_POPULAR_SEARCH = 4
    }
}
