/*
 * Plain classes that hold the content of one news detail screen: a body, attachments, related-news
 * blocks, project and picture blocks, ranking, a cover image and a share URL. CurrentContentModel
 * wraps a single NewsDetailModel. NewsDetailModel holds the block lists, and each block pairs its
 * items with a blockTitle and an orderseq. None of these are data classes, so equality compares
 * object references and there is no generated copy().
 */
package com.renmetix.app.entertainment.newscontent.model

import com.renmetix.app.entertainment.news.model.PictureModel
import com.renmetix.app.entertainment.news.model.ProjectModel

class CurrentContentModel(
    val currentContent: NewsDetailModel
){
    /**
     * Every parameter has a default, so NewsDetailModel() starts with empty lists, imageID 0 and
     * empty strings. bigData and rankNews reuse ExtendNews, so they share the extendNews block
     * shape.
     */
    class NewsDetailModel(
        var newsContent: ArrayList<NewsContent> = arrayListOf(),
        var newsAttach: ArrayList<NewsAttach> = arrayListOf(),
        var extendNews: ArrayList<ExtendNews> = arrayListOf(),
        var bigData: ArrayList<ExtendNews> = arrayListOf(),
        var projectNews: ArrayList<ExtendProjectNews> = arrayListOf(),
        var photoNews: ArrayList<ExtendPictureNews> = arrayListOf(),
        var rankNews: ArrayList<ExtendNews> = arrayListOf(),
        var imageID: Int = 0,
        var imageFile: String = "",
        var shareURL: String = ""
    ) {
        /**
         * Despite its name, dataList holds a single NewsDetailContentModel, paired with its own
         * orderseq.
         */
        class NewsContent(
            var dataList: NewsDetailContentModel = NewsDetailContentModel(),
            var orderseq: Int = 0
        )
        {
            /**
             * Properties are val with defaults, so an instance cannot be reassigned field by
             * field. contentPages is exposed as a read-only List.
             */
            class NewsDetailContentModel(
                val pageID: Int = 0,
                val newsID: Int = 0,
                val shortSlug: String = "",
                val newsTitle: String = "",
                val onlineTime: String = "",
                val onTime: String = "",
                val comment: String = "",
                val contentPages: List<String> = arrayListOf(),
                val youtubeURN: String = "",
                val videoID: String = "",
                val youtubeURL: String = "",
                val vpVideoURL: String = "",
                val vpImg_Small: String = "",
                val adurl: String = "",
                val url: String = "",
                val isAdult: Boolean = false,
                val contentData: ArrayList<NewsDetailContentDataModel> = arrayListOf(),
                val sourceID: Int = 0,
                val sourceName: String = "",
                val summary: String = "",
            ){
                /**
                 * Unlike its parent, these fields are var, so each content entry can be changed in
                 * place after construction.
                 */
                class NewsDetailContentDataModel(
                    var orderseq: Int = 0,
                    var type: String = "",
                    var content: String = "",
                    var videoImage: String = ""
                )
            }
        }

        /**
         * There are no defaults, so callers must supply all three values. Items reuse the main
         * body's model.
         */
        class NewsAttach(
            var dataList: ArrayList<NewsContent.NewsDetailContentModel>,
            var blockTitle: String,
            var orderseq: Int
        )

        class ExtendNews(
            var dataList: ArrayList<NewsContentExtendNewsModel>,
            var blockTitle: String,
            var orderseq: Int
        )

        /**
         * dataList defaults to empty, but it comes before two required parameters. To omit it, use
         * named arguments, as in ExtendProjectNews(blockTitle = "x", orderseq = 1).
         */
        class ExtendProjectNews(
            var dataList: ArrayList<ProjectModel> = arrayListOf(),
            var blockTitle: String,
            var orderseq: Int
        )

        class ExtendPictureNews(
            var dataList: ArrayList<PictureModel> = arrayListOf(),
            var blockTitle: String,
            var orderseq: Int
        )
    }

    /**
     * No property has a default, so every field must be supplied when constructing an item.
     */
    class NewsContentExtendNewsModel(
        val defaultImageFile: String,
        val imageFile: String,
        val pageGroupID: Int,
        val pageGroupName: String,
        val categoryID: Int,
        val pageID: Int,
        val pageType: Int,
        val newsID: Int,
        val rankNo: Int,
        val shortSlug: String,
        val newSlug: String,
        val isRedTitle: Boolean,
        val summary: String,
        val onlineTime: String,
        val onTime: String,
        val expertName: String,
        val hasVideo: Boolean,
        val imageID: Int,
        val imageSlug: String,
        val sourceID: Int,
        val sourceName: String,
        val url: String
    )

}
