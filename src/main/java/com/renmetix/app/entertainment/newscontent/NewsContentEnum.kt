/*
 * Integer view-type codes for news-content list rows, kept as constants in an interface companion
 * so callers read them as NewsContentEnum.TYPE_X.
 */
package com.renmetix.app.entertainment.newscontent

interface NewsContentEnum {
    companion object {
        const val TYPE_CONTENT = 500
        const val TYPE_NEWS_TITLE = 200
        const val TYPE_NEWS_ONLINE_TIME = 300
        const val TYPE_NEWS_IMAGE = 400
        const val TYPE_CONTENT_TEXT = 600
        const val TYPE_GUIDELINE_TITLE = 605
        const val TYPE_GUIDELINE = 610
        const val TYPE_MORE_NEWS = 650
        const val TYPE_CONTENT_IMAGE = 700
        const val TYPE_CONTENT_IMAGE_DESCRIBE = 750
        const val TYPE_CONTENT_VIDEO = 800
        const val TYPE_ATTACH = 550
        /**
         * Each ad code sits one below the row it goes with (549 under 550). In the extend groups
         * the title sits one above (901 over 900).
         */
        const val TYPE_ATTACH_AD = 549
        const val TYPE_EXTEND_NEWS = 900
        const val TYPE_EXTEND_NEWS_AD = 899
        const val TYPE_EXTEND_TITLE = 901
        const val TYPE_EXTEND_BIG_DATA = 1100
        const val TYPE_EXTEND_BIG_DATA_AD = 1099
        const val TYPE_EXTEND_BIG_DATA_TITLE = 1101
        const val TYPE_EXTEND_RANK_NEWS = 1300
        const val TYPE_EXTEND_RANK_AD = 1299
        const val TYPE_EXTEND_RANK_NEWS_TITLE = 1301
    }
}
