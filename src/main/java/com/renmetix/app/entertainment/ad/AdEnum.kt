/*
 * Integer codes for ad sources, ad placement slots and RecyclerView view types, kept in the
 * interface's companion object so they are read without an instance.
 */
package com.renmetix.app.entertainment.ad

interface AdEnum {

    companion object {

        //廣告類別
        const val Verizon = 3
        const val DFP = 1
        const val API = 2

        // 廣告版位
        const val LIST_1 = 11   // 新聞列表
        const val WELCOME_AD = 12   // 開屏廣告
        const val LIST_2 = 17   // 新聞列表
        const val NEWS_ATTACH = 18 // 新聞內頁輪播廣告
        const val EXTEND_NEWS = 19 // 新聞內頁延伸閱讀模塊廣告
        const val BIG_DATA_NEWS = 20 // 大數據新聞輪播廣告(儀表板下)
        const val RANK_NEWS = 25 // 新聞排行版 25
        const val COVER_AD = 26 // 封面廣告
        const val WATER_MARK = 24 // 浮水印(儀表板下)

        // RecyclerView 類型
        const val TYPE_DFP_AD = 503
        const val TYPE_NATIVE_AD = 504
        const val TYPE_VERIZON_AD = 505
    }
}
