/*
 * Integer view-type codes for the news list, one per row layout, numbered 0 through 10 with no
 * gaps; every code must stay distinct.
 */
package com.renmetix.app.entertainment.news

interface NewsListTypeEnum {
    companion object {
        const val TYPE_LIVE_1 = 0

        const val TYPE_CAROUSAL = 1

        const val TYPE_LIVE_2 = 2

        const val TYPE_MAIN_LIST_1 = 3

        const val TYPE_VIDEO_COLLECT = 4

        const val TYPE_ASSIGN_PROJECT_COLLECT = 5

        const val TYPE_PROJECT_COLLECT = 6

        const val TYPE_PHOTO_COLLECT = 7

        const val TYPE_MAIN_LIST_2 = 8

        const val TYPE_MAIN_BIG = 9

        const val TYPE_MAIN_SMALL = 10
    }
}
