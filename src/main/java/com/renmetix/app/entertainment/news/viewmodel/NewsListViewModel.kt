/*
 * Builds a channel's home list by reading a section order from the home JSON and then fetching
 * each listed section, collecting results into tempArray buckets keyed by section type.
 * fetchHomeJson must run first. It creates the buckets and starts fetchNewsList,
 * fetchNewsCarousel, fetchVideoList, fetchProjectList or fetchPhotoList for each entry, while
 * fetchMoreNews adds later news pages. Side sections go into their bucket through setData as one
 * wrapped list and only log on failure, while news pages are split and typed for display. The
 * whole map is published through formatList, and isLoading blocks a second home fetch while one is
 * running.
 */
package com.renmetix.app.entertainment.news.viewmodel

import androidx.lifecycle.MutableLiveData

import com.renmetix.app.entertainment.api.APIService
import com.renmetix.app.entertainment.basicClass.BaseFormatModel
import com.renmetix.app.entertainment.basicClass.BaseViewModel
import com.renmetix.app.entertainment.layoutType.SettingEnum
import com.renmetix.app.entertainment.news.NewsListTypeEnum
import com.renmetix.app.entertainment.news.model.BaseNewsModel
import com.renmetix.app.entertainment.news.model.HomeJsonModel
import com.renmetix.app.entertainment.news.model.PictureModel
import com.renmetix.app.entertainment.news.model.ProjectModel
import com.renmetix.app.entertainment.news.model.VideoModel
import com.renmetix.app.entertainment.util.DateUtil
import com.renmetix.app.entertainment.util.Logger
import com.renmetix.app.entertainment.util.UrlUtil

import io.reactivex.observers.DisposableSingleObserver

class NewsListViewModel : BaseViewModel() {
    private val TAG = this.javaClass.simpleName
    /**
     * Always emits the same tempArray instance. setValue still notifies observers, so they see
     * every bucket filled so far, including side sections added since the last emit.
     */
    val formatList = MutableLiveData<LinkedHashMap<Int, ArrayList<BaseFormatModel>>?>()
    /**
     * Read when a news page arrives, not when it is requested. DEFAULT_LAYOUT gives the mixed
     * big/small pattern, and any other value makes every news item big.
     */
    var layoutMode = 0
    /**
     * Insertion-ordered, so buckets follow the first appearance of each fieldId in newsListOrder.
     * Results for a type with no bucket are dropped by fetchNewsList and setData.
     */
    private val tempArray = LinkedHashMap<Int, ArrayList<BaseFormatModel>>()
    fun fetchHomeJson(menuId: Int) {
        // Throws if isLoading holds null, so it must be initialised. The flag is cleared by
        // fetchHomeJson's onError, by fetchNewsList's callbacks, and by onSuccess when no fieldId 3
        // is listed.
        if (!isLoading.value!!) {
            isLoading.value = true
            addDisposable(
                APIService.getHomeJson(),
                object : DisposableSingleObserver<HomeJsonModel>() {
                    override fun onSuccess(respond: HomeJsonModel) {
                        for (setting in respond.newsListOrder) {
                            // A bucket is created only when missing, so a fieldId repeated in the
                            // order keeps one bucket at its first position.
                            if (tempArray[setting.fieldId] == null) {
                                tempArray[setting.fieldId] = ArrayList()
                            }
                            when (setting.fieldId) {
                                // The carousel is fetched once per entry in fieldMenuId that
                                // equals menuId. If menuId is absent, the carousel bucket stays
                                // empty.
                                NewsListTypeEnum.TYPE_CAROUSAL -> for (menuIdInHomeJson in setting.fieldMenuId) { //1:banner 不符合id的menuId就不抓
                                    if (menuIdInHomeJson == menuId) { //1:banner
                                        fetchNewsCarousel(setting.fieldAmount)
                                    }
                                }
                                NewsListTypeEnum.TYPE_MAIN_LIST_1 -> fetchNewsList(
                                    menuId,
                                    setting.fieldAmount
                                ) //3:頻道子選單對應的視訊專區
                                NewsListTypeEnum.TYPE_VIDEO_COLLECT -> fetchVideoList(setting.fieldAmount) //4:視訊影音
                                // Both types share one call, and the bucket is later chosen from
                                // fieldType, not from this fieldId.
                                NewsListTypeEnum.TYPE_ASSIGN_PROJECT_COLLECT, NewsListTypeEnum.TYPE_PROJECT_COLLECT -> fetchProjectList( //5:專輯、 6:頻道子選單對應的特企
                                    menuId,
                                    setting.fieldAmount,
                                    setting.fieldNewsAmount,
                                    setting.fieldType
                                )
                                NewsListTypeEnum.TYPE_PHOTO_COLLECT -> fetchPhotoList(menuId,
                                    setting.fieldAmount) //7:頻道子選單對應的圖片分類； 8:頻道子選單對應的新聞分類
                            }
                        }
                        // Without a fieldId 3 no news list is fetched, so nothing else ends the
                        // load or publishes the buckets.
                        if (respond.newsListOrder.none { it.fieldId == NewsListTypeEnum.TYPE_MAIN_LIST_1 }) {
                            isLoading.value = false
                            formatList.value = tempArray
                        }
                    }

                    // Only the home fetch and the news fetch set errorMessage; the side sections
                    // just log.
                    override fun onError(error: Throwable) {
                        isLoading.value = false
                        errorMessage.value = defaultErrorMessage
                        Logger.e(TAG, "fetchHomeJson " + error.message)
                    }
                })
        }
    }

    fun fetchNewsList(menuId: Int, amount: Int) {
        addDisposable(
            APIService.getNewsList(menuId, page),
            object : DisposableSingleObserver<ArrayList<BaseNewsModel>>() {
                override fun onSuccess(respond: ArrayList<BaseNewsModel>) {
                    // Cleared before processing, so the flag is already false when formatList is
                    // published.
                    isLoading.value = false
                    pageFailed = false
                    val formatListA: MutableList<BaseFormatModel> =
                        ArrayList()
                    val formatListB: MutableList<BaseFormatModel> =
                        ArrayList()
                    // Items moved into A are removed from respond through the iterator, so B gets
                    // only the rest. Example: page 0 with 15 items and amount 5 gives A five and B
                    // ten, while a later page puts all of its items in B.
                    if (page == 0) { //只有第一頁存A
                        val it = respond.iterator()
                        while (it.hasNext() && formatListA.size < amount) {
                            val newsModel = it.next()
                            formatListA.add(
                                BaseFormatModel(
                                    NewsListTypeEnum.TYPE_MAIN_LIST_1,
                                    newsModel
                                )
                            ) //3:頻道子選單對應的視訊專區
                            it.remove()
                        }
                    }
                    for (newsModel in respond) {
                        formatListB.add(
                            BaseFormatModel(
                                NewsListTypeEnum.TYPE_MAIN_LIST_2,
                                newsModel
                            )
                        ) //8:頻道子選單對應的新聞分類
                    }
                    // This overwrites the TYPE_MAIN_LIST_1/2 type set above with a display type;
                    // the bucket key still records which section each item belongs to.
                    if (layoutMode == SettingEnum.DEFAULT_LAYOUT) {
                        // every sixth item uses type 9, the rest type 10
                        var count = 0
                        // Counting restarts for A, for B and on every page. With ten items in B
                        // only item 6 is big, and with thirteen items, items 6 and 12 are big.
                        for (formatModel in formatListA) {
                            count++
                            if (count % 6 == 0) {
                                formatModel.type = NewsListTypeEnum.TYPE_MAIN_BIG
                            } else {
                                formatModel.type = NewsListTypeEnum.TYPE_MAIN_SMALL
                            }
                        }
                        count = 0
                        for (formatModel in formatListB) {
                            count++
                            if (count % 6 == 0) {
                                formatModel.type = NewsListTypeEnum.TYPE_MAIN_BIG
                            } else {
                                formatModel.type = NewsListTypeEnum.TYPE_MAIN_SMALL
                            }
                        }
                    } else {
                        for (formatModel in formatListA) {
                            formatModel.type = NewsListTypeEnum.TYPE_MAIN_BIG
                        }
                        for (formatModel in formatListB) {
                            formatModel.type = NewsListTypeEnum.TYPE_MAIN_BIG
                        }
                    }
                    // The safe call skips the add when the home JSON listed no such fieldId, so
                    // those items are discarded.
                    tempArray[NewsListTypeEnum.TYPE_MAIN_LIST_1]?.addAll(formatListA)
                    tempArray[NewsListTypeEnum.TYPE_MAIN_LIST_2]?.addAll(formatListB)
                    // Publishes when this page added news to A or B; an empty later page adds
                    // nothing and publishes nothing.
                    if (formatListA.isNotEmpty() || formatListB.isNotEmpty()) {
                        formatList.value = tempArray
                    }
                }

                override fun onError(error: Throwable) {
                    Logger.e(TAG, "fetchNewsList " + error.message)
                    errorMessage.value = defaultErrorMessage
                    isLoading.value = false
                    pageFailed = true
                }
            })
    }

    fun fetchMoreNews(menuId: Int) {
        // Since page is no longer 0, the A section is skipped and amount 0 has no effect. After a
        // failed fetch the same page is asked for again.
        if (!pageFailed) page++
        fetchNewsList(menuId, 0)
    }

    fun fetchNewsCarousel(amount: Int) {
        addDisposable(
            APIService.getNewsCarousel(amount),
            object : DisposableSingleObserver<ArrayList<BaseNewsModel>>() {
                override fun onSuccess(respond: ArrayList<BaseNewsModel>) {
                    Logger.d(TAG, "fetchNewsCarousel success")
                    setData(NewsListTypeEnum.TYPE_CAROUSAL, respond) //1:banner
                }

                // On failure the carousel bucket stays empty, and neither isLoading nor
                // errorMessage is changed.
                override fun onError(error: Throwable) {
                    Logger.e(TAG, "fetchNewsCarousel " + error.message)
                }
            })
    }

    fun fetchVideoList(amount: Int) {
        addDisposable(
            APIService.getVideoList(amount),
            object : DisposableSingleObserver<ArrayList<VideoModel>>() {
                override fun onSuccess(respond: ArrayList<VideoModel>) {
                    Logger.d(TAG, "fetchVideoList success")
                    for (i in respond.indices) {
                        // position is the index within this response, and the published date is
                        // rewritten in place before the list is wrapped.
                        respond[i].position = i
                        respond[i].videoPublishedAt =
                            DateUtil.dateFormat(respond[i].videoPublishedAt)
                    }
                    setData(NewsListTypeEnum.TYPE_VIDEO_COLLECT, respond) //4:視訊影音
                }

                override fun onError(error: Throwable) {
                    Logger.e(TAG, "fetchVideoList " + error.message)
                }
            })
    }

    fun fetchProjectList(menuId: Int, projectAmount: Int, newsAmount: Int, projectType: Int) {
        addDisposable(
            APIService.getProjectList(
                menuId,
                projectAmount,
                newsAmount,
                projectType
            ),
            object : DisposableSingleObserver<ArrayList<ProjectModel>>() {
                override fun onSuccess(respond: ArrayList<ProjectModel>) {
                    for (projectModel in respond) {
                        // Only projects flagged as assign pages get their url rewritten by
                        // UrlUtil.
                        if (projectModel.isAssignPage) {
                            projectModel.url =
                                UrlUtil.setProjectAssignPage(projectModel.url)
                        }
                    }
                    // Example: fieldType 1 lands in bucket 5 even when fieldId 6 triggered the
                    // fetch, and nothing is stored if bucket 5 was never created.
                    val type = if (projectType == 1) { //1:主題
                        NewsListTypeEnum.TYPE_ASSIGN_PROJECT_COLLECT //5:專輯
                    } else {
                        NewsListTypeEnum.TYPE_PROJECT_COLLECT //6:頻道子選單對應的特企
                    }
                    setData(type, respond)
                }

                override fun onError(error: Throwable) {
                    Logger.e(TAG, "fetchProjectList " + error.message)
                }
            })
    }

    fun fetchPhotoList(menuId: Int, amount: Int) {
        addDisposable(
            APIService.getPictureList(menuId, 0, amount),
            object : DisposableSingleObserver<ArrayList<PictureModel>>() {
                override fun onSuccess(respond: ArrayList<PictureModel>) {
                    setData(NewsListTypeEnum.TYPE_PHOTO_COLLECT, respond) //7:頻道子選單對應的圖片分類
                }

                override fun onError(error: Throwable) {
                    Logger.e(TAG, "fetchPhotoList " + error.message)
                }
            })
    }

    /**
     * Adds one BaseFormatModel holding the entire response to the bucket whose key equals type.
     * With no such bucket nothing is added. It does not publish formatList, so the data shows only
     * on the next emit, if one happens.
     */
    private fun setData(type: Int, respond: ArrayList<*>) {
        for ((key, value) in tempArray) {
            if (key == type) {
                value.add(BaseFormatModel(type, respond))
            }
        }
    }
}
