/*
 * Loads one article through APIService and reshapes it into display sections keyed by view type.
 * fetchNewsContent drives isLoading, publishes the title and share URL, and passes the response to
 * formatData. formatData picks either a video header (videoData) or a header image, then fills
 * tempArray with title, time, body, attachment, project, photo and extend sections. setContent
 * maps each raw item to a row type, and setExtendNews adds a one-time block title and a
 * placeholder row per block. The tempArray instance itself is posted, so observers see sections in
 * init order, with keys first added later placed at the end.
 */
package com.renmetix.app.entertainment.newscontent.viewmodel

import android.util.Patterns

import androidx.lifecycle.MutableLiveData

import com.renmetix.app.entertainment.api.APIService
import com.renmetix.app.entertainment.basicClass.BaseFormatModel
import com.renmetix.app.entertainment.basicClass.BaseViewModel
import com.renmetix.app.entertainment.news.NewsListTypeEnum
import com.renmetix.app.entertainment.newscontent.NewsContentEnum
import com.renmetix.app.entertainment.newscontent.model.CurrentContentModel
import com.renmetix.app.entertainment.newscontent.model.NewsContentVideoInfo
import com.renmetix.app.entertainment.util.Logger
import com.renmetix.app.entertainment.util.UrlUtil

import io.reactivex.observers.DisposableSingleObserver

import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap

class NewsContentViewModel : BaseViewModel() {

    private val TAG = this.javaClass.simpleName

    /**
     * Its value is always the tempArray instance itself, never a copy built here.
     */
    private val newsContent: MutableLiveData<LinkedHashMap<Int, ArrayList<BaseFormatModel>>> =
        MutableLiveData()

    private val videoData: MutableLiveData<NewsContentVideoInfo> = MutableLiveData()
    private val shareInfo: MutableLiveData<HashMap<String, String>> = MutableLiveData()

    /**
     * Maps a section key to its rows and is filled in place. The `?.add` calls skip any key that
     * has no list, so a section must be registered before rows can land in it.
     */
    private val tempArray: LinkedHashMap<Int, ArrayList<BaseFormatModel>> = LinkedHashMap()

    init {
        // insertion order defines the display order of the sections
        tempArray[NewsContentEnum.TYPE_NEWS_IMAGE] = ArrayList()
        tempArray[NewsContentEnum.TYPE_NEWS_TITLE] = ArrayList()
        tempArray[NewsContentEnum.TYPE_NEWS_ONLINE_TIME] = ArrayList()
        tempArray[NewsContentEnum.TYPE_CONTENT] = ArrayList()
        tempArray[NewsContentEnum.TYPE_ATTACH] = ArrayList()
        tempArray[NewsContentEnum.TYPE_EXTEND_TITLE] = ArrayList()
        tempArray[NewsContentEnum.TYPE_EXTEND_NEWS] = ArrayList()
        tempArray[NewsContentEnum.TYPE_EXTEND_BIG_DATA_TITLE] = ArrayList()
        tempArray[NewsContentEnum.TYPE_EXTEND_BIG_DATA] = ArrayList()
        tempArray[NewsContentEnum.TYPE_EXTEND_RANK_NEWS_TITLE] = ArrayList()
        tempArray[NewsContentEnum.TYPE_EXTEND_RANK_NEWS] = ArrayList()
        tempArray[NewsListTypeEnum.TYPE_PHOTO_COLLECT] = ArrayList()
    }

    fun getNewsContent(): MutableLiveData<LinkedHashMap<Int, ArrayList<BaseFormatModel>>> {
        return newsContent
    }

    fun getVideoData(): MutableLiveData<NewsContentVideoInfo> {
        return videoData
    }

    fun getShareInfo(): MutableLiveData<HashMap<String, String>> {
        return shareInfo
    }

    fun fetchNewsContent(newsId: Int) {
        isLoading.value = true
        addDisposable(
            APIService.getNewsContent(newsId),
            object : DisposableSingleObserver<CurrentContentModel>() {
                override fun onSuccess(t: CurrentContentModel) {
                    isLoading.value = false
                    val data = t.currentContent
                    // The rest runs only when currentContent exists and has at least one
                    // newsContent entry; only entry 0 supplies the title, and formatData relies on
                    // that entry being present.
                    if (data != null && data.newsContent.size > 0) {
                        val info = HashMap<String, String>()
                        info["title"] = data.newsContent[0].dataList.newsTitle
                        info["shareUrl"] = data.shareURL
                        shareInfo.value = info
                        formatData(t)
                    }
                    // Posted even when the guard fails, so a successful call always gives
                    // observers a value, possibly with empty sections.
                    newsContent.value = tempArray
                }

                override fun onError(e: Throwable) {
                    Logger.e(TAG, "fetchNewsContent Error : ${e.message}")
                    isLoading.value = false
                    // On failure newsContent is not posted; only the loading flag and error
                    // message change.
                    errorMessage.value = defaultErrorMessage
                }

            }
        )

    }


    private fun formatData(data: CurrentContentModel) {
        val content = data.currentContent.newsContent[0].dataList
        // Header choice works in order. Both an ad URL and a vp video URL give the vp video.
        // Otherwise a YouTube URL gives that video with a thumbnail built from youtubeURN.
        // Otherwise a header image row is added. For example, an empty adurl with a set youtubeURL
        // takes the second branch, and adurl is still passed as an empty string.
        if (content.adurl.isNotEmpty() && content.vpVideoURL.isNotEmpty()) {
            videoData.value = NewsContentVideoInfo(
                content.vpVideoURL,
                content.adurl,
                content.newsTitle,
                content.vpImg_Small
            )
        } else if (content.youtubeURL.isNotEmpty()) {
            videoData.value = NewsContentVideoInfo(
                content.youtubeURL,
                content.adurl,
                content.newsTitle,
                "https://img.youtube.com/vi/${content.youtubeURN}/0.jpg"
            )
        } else {
            // This is the only place TYPE_NEWS_IMAGE gets a row, so a video article leaves that
            // section empty.
            tempArray[NewsContentEnum.TYPE_NEWS_IMAGE]?.add(
                BaseFormatModel(
                    NewsContentEnum.TYPE_NEWS_IMAGE,
                    UrlUtil.getPicUrl(data.currentContent.imageFile, data.currentContent.imageID)
                )
            )
        }

        // Title and online time each get exactly one row, carrying the orderseq of newsContent[0].
        tempArray[NewsContentEnum.TYPE_NEWS_TITLE]?.add(
            BaseFormatModel(
                NewsContentEnum.TYPE_NEWS_TITLE,
                content.newsTitle,
                data.currentContent.newsContent[0].orderseq
            )
        )

        tempArray[NewsContentEnum.TYPE_NEWS_ONLINE_TIME]?.add(
            BaseFormatModel(
                NewsContentEnum.TYPE_NEWS_ONLINE_TIME,
                content.onlineTime,
                data.currentContent.newsContent[0].orderseq
            )
        )

        // Body items keep their response order, and each one is classified by setContent into the
        // TYPE_CONTENT list.
        for (item in content.contentData) {
            setContent(
                NewsContentEnum.TYPE_CONTENT,
                item,
                data.currentContent.newsContent[0].orderseq
            )
        }

        // Only newsAttach[0] and its dataList[0] are read, so later attachments are ignored.
        if (data.currentContent.newsAttach != null) {
            if (data.currentContent.newsAttach.isNotEmpty()) {
                if (data.currentContent.newsAttach[0].dataList != null) {
                    if (data.currentContent.newsAttach[0].dataList.isNotEmpty()) {
                        for (item in data.currentContent.newsAttach[0].dataList[0].contentData) {
                            setContent(
                                NewsContentEnum.TYPE_ATTACH,
                                item,
                                data.currentContent.newsAttach[0].orderseq
                            )
                        }
                    }
                }


                // TYPE_ATTACH_AD is created on demand because init does not register it. Its
                // null-payload row is added whenever newsAttach is non-empty, even if the
                // attachment's dataList is null or empty.
                if (tempArray[NewsContentEnum.TYPE_ATTACH_AD] == null) {
                    tempArray[NewsContentEnum.TYPE_ATTACH_AD] = ArrayList()
                }

                tempArray[NewsContentEnum.TYPE_ATTACH_AD]?.add(
                    BaseFormatModel(
                        NewsContentEnum.TYPE_ATTACH_AD,
                        null,
                        data.currentContent.newsAttach[0].orderseq
                    )
                )
            }
        }

        // Assign-page URLs are rewritten in place on the response models through
        // UrlUtil.setProjectAssignPage. The section type is chosen from the first element only.
        // Assigning `tempArray[type] = list` replaces any earlier list, so with two non-assign
        // projects only the second one's row remains.
        for (project in data.currentContent.projectNews) {
            val list = ArrayList<BaseFormatModel>()
            if (project.dataList != null) {
                if (project.dataList.isNotEmpty()) {
                    for (model in project.dataList) {
                        if (model.isAssignPage) {
                            model.url = UrlUtil.setProjectAssignPage(model.url)
                        }
                    }

                    val type = if (project.dataList[0].isAssignPage)
                        NewsListTypeEnum.TYPE_ASSIGN_PROJECT_COLLECT
                    else
                        NewsListTypeEnum.TYPE_PROJECT_COLLECT

                    list.add(
                        BaseFormatModel(
                            type,
                            project.dataList,
                            project.orderseq
                        )
                    )
                    tempArray[type] = list
                }
            }

        }

        // Photo blocks go into the TYPE_PHOTO_COLLECT list registered in init, one row per
        // non-empty block.
        setExtendPicture(
            NewsListTypeEnum.TYPE_PHOTO_COLLECT,
            data.currentContent.photoNews
        )

        // Regular, big-data and rank extend lists all use setExtendNews, which also writes to the
        // neighbouring keys type + 1 and type - 1.
        setExtendNews(
            NewsContentEnum.TYPE_EXTEND_NEWS,
            data.currentContent.extendNews
        )

        setExtendNews(
            NewsContentEnum.TYPE_EXTEND_BIG_DATA,
            data.currentContent.bigData
        )

        setExtendNews(
            NewsContentEnum.TYPE_EXTEND_RANK_NEWS,
            data.currentContent.rankNews
        )


        newsContent.value = tempArray

    }

    /**
     * Rows go into the arrayType list, so attachment items keep their own row types inside the
     * TYPE_ATTACH section. Items whose type is not Text, Image or Youtube are dropped.
     */
    private fun setContent(
        arrayType: Int,
        item: CurrentContentModel.NewsDetailModel.NewsContent.NewsDetailContentModel.NewsDetailContentDataModel,
        seq: Int
    ) {
        when (item.type) {
            "Text" -> {
                // The ▲/▼ marker is checked before the videoImage tag. A Text item with content "▲
                // photo" and videoImage "Guideline" therefore becomes an image description, not a
                // guideline.
                if (item.content.contains("▲") || item.content.contains("▼")) {
                    tempArray[arrayType]?.add(
                        BaseFormatModel(
                            NewsContentEnum.TYPE_CONTENT_IMAGE_DESCRIBE,
                            item.content,
                            seq
                        )
                    )
                } else if (item.videoImage == "Figcaption") {
                    tempArray[arrayType]?.add(
                        BaseFormatModel(
                            NewsContentEnum.TYPE_CONTENT_IMAGE_DESCRIBE,
                            item.content,
                            seq
                        )
                    )
                } else if (item.videoImage == "GuidelineTitle") {
                    tempArray[arrayType]?.add(
                        BaseFormatModel(
                            NewsContentEnum.TYPE_GUIDELINE_TITLE,
                            item.content,
                            seq
                        )
                    )
                } else if (item.videoImage == "Guideline") {
                    tempArray[arrayType]?.add(
                        BaseFormatModel(
                            NewsContentEnum.TYPE_GUIDELINE,
                            item.content,
                            seq
                        )
                    )
                } else if (Patterns.WEB_URL.matcher(item.videoImage).matches()) {
                    tempArray[arrayType]?.add(
                        BaseFormatModel(
                            NewsContentEnum.TYPE_MORE_NEWS,
                            item.content,
                            seq,
                            item.videoImage
                        )
                    )
                } else {
                    tempArray[arrayType]?.add(
                        BaseFormatModel(
                            NewsContentEnum.TYPE_CONTENT_TEXT,
                            item.content,
                            seq
                        )
                    )
                }
            }
            "Image" -> {
                tempArray[arrayType]?.add(
                    BaseFormatModel(
                        NewsContentEnum.TYPE_CONTENT_IMAGE,
                        item.content,
                        seq
                    )
                )
            }
            "Youtube" -> {
                tempArray[arrayType]?.add(
                    BaseFormatModel(
                        NewsContentEnum.TYPE_CONTENT_VIDEO,
                        item.content,
                        seq,
                        item.videoImage
                    )
                )
            }
        }
    }

    /**
     * Each block whose dataList is non-null and non-empty becomes one row; the row holds the whole
     * list as its payload, with the block's orderseq.
     */
    private fun setExtendPicture(
        type: Int,
        data: ArrayList<CurrentContentModel.NewsDetailModel.ExtendPictureNews>
    ) {
        for (news in data) {
            if (news.dataList != null) {
                if (news.dataList.isNotEmpty()) {
                    tempArray[type]?.add(
                        BaseFormatModel(
                            type,
                            news.dataList,
                            news.orderseq
                        )
                    )
                }
            }
        }
    }

    /**
     * For each non-empty block this adds a data row under type and a null placeholder under type -
     * 1, which is created if absent. A title row goes under type + 1 only while that list is
     * empty, so the first qualifying block's blockTitle wins. For example, blocks [A, empty, B]
     * give A's title, two data rows and two placeholders.
     */
    private fun setExtendNews(
        type: Int,
        data: ArrayList<CurrentContentModel.NewsDetailModel.ExtendNews>
    ) {

        for (news in data) {
            if (news.dataList != null) {
                if (news.dataList.isNotEmpty()) {
                    // block title (type + 1) is added only once
                    if (tempArray[type + 1]!!.size < 1) {
                        tempArray[type + 1]?.add(
                            BaseFormatModel(
                                type + 1,
                                news.blockTitle,
                                news.orderseq
                            )
                        )
                    }
                    tempArray[type]?.add(
                        BaseFormatModel(
                            type,
                            news.dataList,
                            news.orderseq
                        )
                    )


                    if (tempArray[type - 1] == null) {
                        tempArray[type - 1] = ArrayList()
                    }

                    tempArray[type - 1]?.add(
                        BaseFormatModel(
                            type - 1,
                            null,
                            news.orderseq
                        )
                    )
                }
            }
        }
    }
}
