/*
 * Collects the app's remote and local data sources in one singleton, and every method returns an
 * RxJava Single. Each remote call gets a Retrofit interface for a base URL through getApi and
 * invokes one endpoint on it. Many of them first fetch the basic setting and chain the real
 * request with flatMap. They feed that setting's adContentHeader fields into getEncryptHeader to
 * build the request headers. Two methods instead read bundled XML resources and emit lists built
 * from their item tags, while the isNeedEncrypt flag decides, when headers are built, whether an
 * Authorization header is added.
 */
package com.renmetix.app.entertainment.api

import android.content.Context
import android.content.res.XmlResourceParser
import com.google.gson.reflect.TypeToken
import com.renmetix.app.entertainment.R
import com.renmetix.app.entertainment.ad.model.APIAdModel
import com.renmetix.app.entertainment.ad.model.AdAPI
import com.renmetix.app.entertainment.ad.model.AdModel
import com.renmetix.app.entertainment.homepage.model.BottomBarModel
import com.renmetix.app.entertainment.homepage.model.HomePageAPI
import com.renmetix.app.entertainment.live.model.LiveAPI
import com.renmetix.app.entertainment.live.model.LiveModel
import com.renmetix.app.entertainment.live.model.ProgramsModel
import com.renmetix.app.entertainment.livecontent.model.LiveContentAPI
import com.renmetix.app.entertainment.livecontent.model.LiveContentModel
import com.renmetix.app.entertainment.member.model.LoginResultModel
import com.renmetix.app.entertainment.member.model.MemberAPI
import com.renmetix.app.entertainment.member.model.MemberCoinsModel
import com.renmetix.app.entertainment.member.model.MemberInfoModel
import com.renmetix.app.entertainment.news.model.BaseNewsModel
import com.renmetix.app.entertainment.news.model.HomeJsonModel
import com.renmetix.app.entertainment.news.model.NewsListAPI
import com.renmetix.app.entertainment.news.model.NewsTabsModel
import com.renmetix.app.entertainment.news.model.PictureModel
import com.renmetix.app.entertainment.news.model.ProjectModel
import com.renmetix.app.entertainment.news.model.VideoModel
import com.renmetix.app.entertainment.newscontent.model.CurrentContentModel
import com.renmetix.app.entertainment.newscontent.model.NewsContentAPI
import com.renmetix.app.entertainment.overallinfo.model.OverAllInfo
import com.renmetix.app.entertainment.overallinfo.model.OverAllInfoAPI
import com.renmetix.app.entertainment.picturelist.model.PictureContentModel
import com.renmetix.app.entertainment.picturelist.model.PictureListAPI
import com.renmetix.app.entertainment.projectlist.model.ProjectList
import com.renmetix.app.entertainment.projectlist.model.ProjectListAPI
import com.renmetix.app.entertainment.projectlist.model.ProjectNewsListModel
import com.renmetix.app.entertainment.search.model.PopularKeywordModel
import com.renmetix.app.entertainment.search.model.SearchAPI
import com.renmetix.app.entertainment.search.model.SearchResultModel
import com.renmetix.app.entertainment.setting.model.MemberActiveList
import com.renmetix.app.entertainment.setting.model.SettingListAPI
import com.renmetix.app.entertainment.splash.model.BasicSettingModel
import com.renmetix.app.entertainment.splash.model.SplashAPI
import com.renmetix.app.entertainment.util.AESUtil
import com.renmetix.app.entertainment.videolist.model.VideoAPI
import com.renmetix.app.entertainment.videolist.model.VideoListModel
import com.renmetix.app.settools.api.DataParser
import com.renmetix.app.settools.keycloak.model.BaseMemberResponse
import io.reactivex.Single
import org.xmlpull.v1.XmlPullParser

/**
 * As an object, its flag and URL constants form one process-wide instance shared by every caller.
 */
object APIService {

    /**
     * Read inside getEncryptHeader, which runs only after the basic setting has arrived, so a
     * change made while a chained request is still waiting still affects that request's headers;
     * when false, requests carry only the three content headers.
     */
    var isNeedEncrypt = true

    /**
     * Fetched from the AMAZON_S3_URL base with the fixed argument "release". Its adContentHeader
     * values are what the chained methods below need before their own request can be built.
     */
    fun getBasicSetting() =
        getApi(AMAZON_S3_URL, SplashAPI::class.java).getBasicSetting("release")

    /**
     * These ad calls go straight to their endpoint, without the basic-setting step or any headers
     * from getEncryptHeader.
     */
    fun getAllAd() = getApi(TEST_BASE_URL, AdAPI::class.java).getAllAd()

    fun getWelcomeAd() = getApi(TEST_BASE_URL, AdAPI::class.java).getWelcomeAd()

    /**
     * adCode is passed unchanged to the endpoint on the AD_URL base.
     */
    fun getAPIAd(adCode: String) = getApi(AD_URL, AdAPI::class.java).getAPIAd(adCode)

    fun getOverAllInfo(): Single<OverAllInfo> {
        // Two requests run in sequence: the basic setting is awaited, then its adModeName, adCode
        // and adSizeScale become the header arguments for the OverAllInfoAPI call. If the first
        // Single fails, flatMap passes the error on and the second request is never made. Most
        // methods below repeat this pattern and vary only the interface, the endpoint and the
        // extra arguments.
        return getBasicSetting().flatMap {
            getApi(TEST_BASE_URL, OverAllInfoAPI::class.java).getOverAllInfo(
                getEncryptHeader(
                    it.adContentHeader.adModeName,
                    it.adContentHeader.adCode,
                    it.adContentHeader.adSizeScale
                )
            )
        }
    }

    fun getLiveArea(): Single<ArrayList<OverAllInfo.LiveAreaModel>> {
        return getBasicSetting().flatMap {
            getApi(TEST_BASE_URL, OverAllInfoAPI::class.java).getLiveArea(
                getEncryptHeader(
                    it.adContentHeader.adModeName,
                    it.adContentHeader.adCode,
                    it.adContentHeader.adSizeScale
                )
            )
        }
    }

    fun getLeaveNews(): Single<ArrayList<BaseNewsModel>>{
        return getBasicSetting().flatMap {
            getApi(TEST_BASE_URL, HomePageAPI::class.java).getLeaveNews(
                getEncryptHeader(
                    it.adContentHeader.adModeName,
                    it.adContentHeader.adCode,
                    it.adContentHeader.adSizeScale
                )
            )
        }
    }

    fun getBottomBar(context: Context): Single<ArrayList<BottomBarModel>> {
        // The XML is parsed inside Single.create, so the work happens on each subscription and not
        // when getBottomBar is called.
        return Single.create { emitter ->
            val list = arrayListOf<BottomBarModel>()
            with(context.resources.getXml(R.xml.menu_home_bottom_bar)) {
                // A local extension, so it can read the parser's current tag name and attributes.
                // Only start tags named item produce a model, so the enclosing element and any
                // other tags are ignored.
                fun XmlResourceParser.parserMenuItem() {
                    if (name == "item") {
                        val itemModel = BottomBarModel()
                        // getAttributeValue returns null for a missing attribute, so id, icon or
                        // title may be null, while select falls back to false.
                        itemModel.id = getAttributeValue(null, "id")
                        itemModel.icon = getAttributeValue(null, "selector")
                        itemModel.title = getAttributeValue(null, "title")
                        itemModel.isSelect = getAttributeBooleanValue(null, "select", false)
                        list.add(itemModel)
                    }
                }

                try {
                    // Walks the pull parser from its current event to END_DOCUMENT, calling next()
                    // once per event; a menu with two item tags, for example, ends with two models
                    // in document order.
                    var evType = this.eventType
                    while (evType != XmlPullParser.END_DOCUMENT) {
                        if (evType == XmlPullParser.START_TAG) parserMenuItem()
                        evType = this.next()
                    }
                    this.close()
                } catch (_: Exception) {
                }
            }
            // Also reached after a swallowed parsing exception, so a broken resource yields the
            // items collected so far, possibly none, rather than an error.
            emitter.onSuccess(list)
        }
    }


    fun getHomeJson(): Single<HomeJsonModel> {
        // Fetched directly from the AMAZON_S3_URL base with the same "release" argument as
        // getBasicSetting, with no chained header step.
        return getApi(AMAZON_S3_URL, NewsListAPI::class.java).getHomeJson("release")
    }

    fun getNewsTabs(): Single<NewsTabsModel> {
        return getBasicSetting().flatMap {
            getApi(TEST_BASE_URL, NewsListAPI::class.java).getNewsTabs(
                getEncryptHeader(
                    it.adContentHeader.adModeName,
                    it.adContentHeader.adCode,
                    it.adContentHeader.adSizeScale
                )
            )
        }
    }

    fun getNewsCarousel(amount: Int): Single<ArrayList<BaseNewsModel>> {
        return getBasicSetting().flatMap {
            getApi(TEST_BASE_URL, NewsListAPI::class.java).getNewsCarousel(
                getEncryptHeader(
                    it.adContentHeader.adModeName,
                    it.adContentHeader.adCode,
                    it.adContentHeader.adSizeScale
                ), amount
            )
        }
    }

    /**
     * id and page are forwarded as given, with no range checks here, so paging limits rest with
     * the endpoint.
     */
    fun getNewsList(id: Int, page: Int): Single<ArrayList<BaseNewsModel>> {
        return getBasicSetting().flatMap {
            getApi(TEST_BASE_URL, NewsListAPI::class.java).getNewsList(
                getEncryptHeader(
                    it.adContentHeader.adModeName,
                    it.adContentHeader.adCode,
                    it.adContentHeader.adSizeScale
                ), id, page
            )
        }
    }

    fun getPictureList(menuId: Int, page: Int, amount: Int): Single<ArrayList<PictureModel>> {
        return getBasicSetting().flatMap {
            getApi(TEST_BASE_URL, PictureListAPI::class.java).getPictureList(
                getEncryptHeader(
                    it.adContentHeader.adModeName,
                    it.adContentHeader.adCode,
                    it.adContentHeader.adSizeScale
                ), menuId, page, amount
            )
        }
    }

    fun getVideoList(amount: Int): Single<ArrayList<VideoModel>> {
        return getBasicSetting().flatMap {
            getApi(TEST_BASE_URL, NewsListAPI::class.java).getVideoList(
                getEncryptHeader(
                    it.adContentHeader.adModeName,
                    it.adContentHeader.adCode,
                    it.adContentHeader.adSizeScale
                ), amount
            )
        }
    }

    /**
     * This overload uses NewsListAPI, while the single-argument getProjectList further down calls
     * ProjectListAPI, so the parameter list alone selects which endpoint runs.
     */
    fun getProjectList(
        menuId: Int,
        projectAmount: Int,
        newsAmount: Int,
        projectType: Int
    ): Single<ArrayList<ProjectModel>> {
        return getBasicSetting().flatMap {
            getApi(TEST_BASE_URL, NewsListAPI::class.java).getProjectList(
                getEncryptHeader(
                    it.adContentHeader.adModeName,
                    it.adContentHeader.adCode,
                    it.adContentHeader.adSizeScale
                ), menuId, projectAmount, newsAmount, projectType
            )
        }
    }

    fun getPopularKeyword() = getApi(TEST_BASE_URL, SearchAPI::class.java).getPopularKeyword()

    /**
     * The last two arguments are fixed at 3 and 8, so callers choose only keyword and page.
     */
    fun getSearchResult(keyword: String, page: Int): Single<SearchResultModel> =
        getApi(TEST_BASE_URL, SearchAPI::class.java).getSearchResult(keyword, page, 3, 8)

    fun getNewsContent(newsId: Int): Single<CurrentContentModel> {
        return getBasicSetting().flatMap {
            getApi(TEST_BASE_URL, NewsContentAPI::class.java).getNewsContent(
                getEncryptHeader(
                    it.adContentHeader.adModeName,
                    it.adContentHeader.adCode,
                    it.adContentHeader.adSizeScale
                ), newsId
            )
        }
    }

    fun getProjectList(page: Int): Single<ArrayList<ProjectList>> {
        return getBasicSetting().flatMap {
            getApi(TEST_BASE_URL, ProjectListAPI::class.java).getProjectList(
                getEncryptHeader(
                    it.adContentHeader.adModeName,
                    it.adContentHeader.adCode,
                    it.adContentHeader.adSizeScale
                ), page
            )
        }
    }

    fun getProjectNewsList(
        projectId: Int,
        page: Int
    ): Single<ArrayList<ProjectNewsListModel>> {
        // Unlike the getProjectList overload above, this call neither waits for the basic setting
        // nor sends the headers built by getEncryptHeader.
        return getApi(TEST_BASE_URL, ProjectListAPI::class.java).getProjectNewsList(projectId,page)
    }

    /**
     * The picture and live content calls likewise go direct, carrying only the id.
     */
    fun getPictureContent(id: Int): Single<PictureContentModel> =
        getApi(TEST_BASE_URL, PictureListAPI::class.java).getPictureContent(id)

    fun getLiveContent(id: Int): Single<LiveContentModel> =
        getApi(TEST_BASE_URL, LiveContentAPI::class.java).getLiveContentData(id)

    fun getLiveList(): Single<LiveModel> {
        return getBasicSetting().flatMap {
            getApi(TEST_BASE_URL, LiveAPI::class.java).getLiveListData(
                getEncryptHeader(
                    it.adContentHeader.adModeName,
                    it.adContentHeader.adCode,
                    it.adContentHeader.adSizeScale
                )
            )
        }
    }

    fun getProgramsList(): Single<ArrayList<ProgramsModel>> {
        return getBasicSetting().flatMap {
            getApi(TEST_BASE_URL, LiveAPI::class.java).getProgramsListData(
                getEncryptHeader(
                    it.adContentHeader.adModeName,
                    it.adContentHeader.adCode,
                    it.adContentHeader.adSizeScale
                )
            )
        }
    }

    fun getVideoPageList(page: Int): Single<ArrayList<VideoListModel>> {
        return getApi(TEST_BASE_URL, VideoAPI::class.java).getVideoListData(page)
    }

    fun getMemberActive(): Single<MemberActiveList> {
        return getApi(TEST_BASE_URL, SettingListAPI::class.java).getMemberActiveData()
    }

    /**
     * Member calls use the webtestDomain base. postData goes out as the caller built it, and this
     * object adds no headers of its own.
     */
    fun register(postData: HashMap<String, String>): Single<BaseMemberResponse> {
        return getApi(webtestDomain, MemberAPI::class.java).register(postData)
    }

    fun login(postData: HashMap<String, String>): Single<LoginResultModel> {
        return getApi(webtestDomain, MemberAPI::class.java).login(postData)
    }

    /**
     * token is passed to MemberAPI unchanged, without the Bearer header that getEncryptHeader
     * builds for other calls.
     */
    fun getMemberInfo(token: String): Single<MemberInfoModel> {
        return getApi(webtestDomain, MemberAPI::class.java).getMemberInfo(token)
    }

    fun getMemberCoins(token: String): Single<MemberCoinsModel> {
        return getApi(webtestDomain, MemberAPI::class.java).getMemberCoins(token)
    }

    fun getMemberProfileColumns(
        context: Context,
        memberInfo: MemberInfoModel
    ): Single<ArrayList<MemberInfoModel.MemberProfileColumn>> {
        // Like getBottomBar, the work runs on each subscription and the result pairs each XML item
        // with a value taken from memberInfo.
        return Single.create { emitter ->
            val list = arrayListOf<MemberInfoModel.MemberProfileColumn>()
            // Round-trips memberInfo.getObject through Gson so its fields become map keys named as
            // in the serialized JSON; each XML item's id attribute is then looked up among those
            // keys.
            val typeToken = object : TypeToken<HashMap<String, Any>>() {}.type
            // The result is cast to HashMap<String, String> without checking the values, and each
            // lookup below goes through toString().
            val map = DataParser.gson.fromJson<Any>(
                DataParser.gson.toJson(memberInfo.getObject),
                typeToken
            ) as HashMap<String, String>
            with(context.resources.getXml(R.xml.member_profile_columns)) {
                fun XmlResourceParser.parserMenuItem() {
                    if (name == "item") {
                        val columnModel = MemberInfoModel.MemberProfileColumn()
                        columnModel.id = getAttributeValue(null, "id")
                        // type falls back to 1 when the item has no type attribute.
                        columnModel.type = getAttributeIntValue(null, "type", 1)
                        // Gender codes map to strings: "1" gives gender_male, "2" gives
                        // gender_female, and "0" or any other text, including "null" for a missing
                        // key, gives gender_private.
                        if (columnModel.id == "Gender") {
                            columnModel.value = when (map[columnModel.id].toString()) {
                                "0" -> context.getString(R.string.gender_private)
                                "1" -> context.getString(R.string.gender_male)
                                "2" -> context.getString(R.string.gender_female)
                                else -> context.getString(R.string.gender_private)
                            }
                        } else {
                            // A missing key makes map[columnModel.id] null, and Kotlin's
                            // toString() on null yields the text "null", which becomes the column
                            // value.
                            columnModel.value =
                                map[columnModel.id].toString()
                        }
                        list.add(columnModel)
                    }
                }

                // The same walk as in getBottomBar: any exception is swallowed, and the columns
                // built before it are still emitted.
                try {
                    var evType = this.eventType
                    while (evType != XmlPullParser.END_DOCUMENT) {
                        if (evType == XmlPullParser.START_TAG) parserMenuItem()
                        evType = this.next()
                    }
                    this.close()
                } catch (_: Exception) {
                }
            }
            emitter.onSuccess(list)
        }
    }

    /**************************** Private  **********************************/

    private fun <T> getApi(domain: String, cls: Class<T>): T {
        // A Retrofit proxy for cls is created on every call, from whatever APIManager returns for
        // domain.
        return APIManager.getRetrofit(domain).create(cls)
    }

    /**
     * Builds the JSON request headers; when encryption is enabled, adds a bearer token
     * produced by AES-encrypting [adModeName] with [adCode] as key and [adSizeScale] as IV.
     */
    private fun getEncryptHeader(
        adModeName: String,
        adCode: String,
        adSizeScale: String
    ): HashMap<String, String> =
        HashMap<String, String>().apply {
            // These three headers are set on every call, whatever the value of isNeedEncrypt.
            this["Content-Type"] = "application/json"
            this["Accept"] = "application/json"
            this["Accept_Charset"] = "UTF-8"
            if (isNeedEncrypt) {
                // The token is rebuilt on each call from the three values, so it follows whatever
                // the latest basic setting supplied.
                this["Authorization"] =
                    "Bearer ${AESUtil.encrypt(adModeName, adCode, adSizeScale)}"
            }
        }

    /**
     * The base for most requests in this object, both the chained and the direct ones.
     */
    val TEST_BASE_URL: String = "https://webapi.media.example/api/"
    /**
     * None of the public constants from here to SHARE_APP_URL is read by any method in this
     * object.
     */
    const val EditMemberInfoUrl: String =
        "https://member.media.example/Member/Account/UserUpdate"
    const val FIND_US_FB_URL = "https://www.facebook.com/sample.page"
    const val FIND_US_LINE_URL = "https://line.me/ti/p/@samplepage"
    const val FIND_US_YOUTUBE_URL = "https://www.youtube.com/@sample_channel"
    const val GOOGLE_PLAY_URL =
        "https://play.google.com/store/apps/details?id=com.renmetix.app.entertainment"
    const val PRIVACY_URL = "https://www.media.example/m/Privacy.aspx"
    const val SERVICE_TERMS_URL = "https://www.media.example/m/Terms.aspx"
    const val SHARE_APP_URL =
        "http://event.media.example/app/EntertainmentAppShare/?pk_vid=342e920b0bc261ae16080881806ebfea"

    /**
     * Used only by getAPIAd.
     */
    private const val AD_URL = "https://ad.media.example/Ads/GetImgText/"

    /**
     * Used only by getBasicSetting and getHomeJson.
     */
    private const val AMAZON_S3_URL = "https://attach.media.example/data/app/Config/"
    /**
     * The base for the four member calls: register, login, getMemberInfo and getMemberCoins.
     */
    private val webtestDomain = "https://memberapi.media.example/"

}
