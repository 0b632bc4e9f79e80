// Stands in for the app's own servers (content API, config host, ad host, image host, member API, sign-in), from stubs/data.
package com.renmetix.stub

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.Base64
import java.util.Collections
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

internal class Req(
    val query: Map<String, String>,
    val form: Map<String, String>,
    private val headers: Map<String, String>,
    val params: Map<String, String>
) {
    fun header(name: String): String? = headers[name.lowercase()]
    fun bearer(): String? = header("Authorization")?.takeIf { it.startsWith("Bearer ") }?.substring(7)?.trim()
    fun int(name: String): Int = params[name]?.toIntOrNull() ?: throw NotFound()
}

internal class Res(val status: Int, val type: String, val body: ByteArray, val headers: Map<String, String> = emptyMap())

internal class NotFound : RuntimeException()

internal val gson = GsonBuilder().disableHtmlEscaping().serializeNulls().create()

internal fun json(value: Any?, status: Int = 200): Res =
    Res(status, "application/json; charset=utf-8", gson.toJson(value ?: JsonNull.INSTANCE).toByteArray())

internal fun text(value: String, status: Int = 200): Res = Res(status, "text/plain; charset=utf-8", value.toByteArray())

internal fun obj(vararg pairs: Pair<String, Any?>): JsonObject = JsonObject().apply {
    for ((k, v) in pairs) add(k, if (v is JsonElement) v else gson.toJsonTree(v))
}

internal fun arr(items: Iterable<Any?>): JsonArray = JsonArray().apply { items.forEach { add(gson.toJsonTree(it)) } }

internal fun JsonObject.str(k: String): String = get(k)?.takeIf { !it.isJsonNull }?.asString ?: ""
internal fun JsonObject.int(k: String): Int = get(k)?.takeIf { !it.isJsonNull }?.asInt ?: 0
internal fun JsonObject.bool(k: String): Boolean = get(k)?.takeIf { !it.isJsonNull }?.asBoolean ?: false
internal fun JsonObject.objs(k: String): List<JsonObject> =
    get(k)?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asJsonObject } ?: emptyList()
internal fun JsonObject.ints(k: String): List<Int> =
    get(k)?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asInt } ?: emptyList()

class StubServer private constructor(private val dataDir: File) {

    private class Route(val method: String, val host: String, pattern: String, val guarded: Boolean, val handle: (Req) -> Res) {
        val segments = pattern.split("/")
    }

    private lateinit var http: HttpServer
    private lateinit var pool: ExecutorService
    lateinit var baseUrl: String
        private set

    /** "METHOD /host/path" of every request served, in order. */
    val requests: MutableList<String> = Collections.synchronizedList(mutableListOf())

    private fun file(name: String): JsonElement = JsonParser.parseString(File(dataDir, name).readText())
    private fun list(name: String): List<JsonObject> = file(name).asJsonArray.map { it.asJsonObject }

    /** news_archive.json holds older 最新 headlines, so that tab has a second page of 100. */
    private val news = (list("news.json") + list("news_archive.json")).sortedByDescending { it.str("onlineTime") }
    private val newsById = news.associateBy { it.int("newsID") }
    private val articles = file("articles.json").asJsonObject
    /** The archives hold older albums and projects in no menu, so the 999 lists have a second page of 50. */
    private val albums = (list("albums.json") + list("albums_archive.json")).sortedByDescending { it.str("onlineTime") }
    private val projects = list("projects.json") + list("projects_archive.json")
    private val videos = list("videos.json").sortedByDescending { it.str("videoPublishedAt") }
    private val programs = list("programs.json")
    private val lives = list("lives.json")
    private val ads = list("ads.json")
    private val apiAds = file("api_ads.json").asJsonObject
    private val basic = file("basic_config_android_release.json").asJsonObject
    private val accounts = Accounts(file("signin.json").asJsonObject)

    private val api = "webapi.media.example"
    private val config = "attach.media.example"
    private val adHost = "ad.media.example"
    private val img = "img.media.example"
    private val auth = "auth.media.example"
    private val member = "memberapi.media.example"
    private val oidc = "realms/{realm}/protocol/openid-connect"

    private val routes = listOf(
        Route("GET", config, "data/app/Config/basic_config_android_{build}.json", false) { configFile("basic_config_android_${it.params["build"]}.json") },
        Route("GET", config, "data/app/Config/HomeConfig_{build}.json", false) { configFile("HomeConfig_${it.params["build"]}.json") },
        Route("GET", api, "api/APPv4/GetAds/{group}", false) { r -> json(ads.filter { it.int("pageGroupId") == r.int("group") }) },
        Route("GET", adHost, "Ads/GetImgText/SETN/{code}", false) { json(apiAds.get(it.params["code"]) ?: JsonArray()) },
        Route("GET", api, "api/SETN/{code}", false) { json(apiAds.get(it.params["code"]) ?: JsonArray()) },
        Route("GET", api, "api/Entv2/GetOverallInfo/{site}", true) {
            json(obj("banner" to file("banners.json"), "live" to arr(lives.filter { l -> l.bool("onHome") }.map(::homeLive)),
                "liveArea" to arr(lives.filter { l -> l.bool("inLiveArea") }.map(::liveArea))))
        },
        Route("GET", api, "api/Entv2/GetLiveArea/{group}", true) { json(lives.filter { l -> l.bool("inLiveArea") }.map(::liveArea)) },
        Route("GET", api, "api/Entv2/GetHeadNews/{amount}", true) { r -> json(news.filter { it.bool("headline") }.take(r.int("amount")).map(::baseNews)) },
        Route("GET", api, "api/Entv2/GetTabItem/{type}", true) { json(file("tabs.json")) },
        Route("GET", api, "api/Entv2/GetNews/{menuId}/{page}/{amount}", true) { r ->
            json(page(news.filter { r.int("menuId") in it.ints("menuIds") }, r.int("page"), r.int("amount")).map(::baseNews))
        },
        Route("GET", api, "api/Entv2/GetPhotoById/{menuId}/{page}/{amount}", true) { r ->
            json(page(albums.filter { inMenu(it, r.int("menuId")) }, r.int("page"), r.int("amount")).map(::albumCover))
        },
        Route("GET", api, "api/Entv2/GetPlayList/{amount}", true) { r -> json(videos.take(r.int("amount")).map(::videoModel)) },
        Route("GET", api, "api/Entv2/GetProjects/{menuId}/{projectAmount}/{newsAmount}/{projectType}", true) { r ->
            json(projects.filter { inMenu(it, r.int("menuId")) && it.int("type") == r.int("projectType") }
                .take(r.int("projectAmount")).map { projectModel(it, r.int("newsAmount")) })
        },
        Route("GET", api, "api/APPv4/GetKeywordPop/{group}", false) { json(file("keywords.json")) },
        Route("GET", api, "api/APPv4/GetSearchNews", false, ::search),
        Route("GET", api, "api/ContentPage/Index4/{newsId}/{site}", true) { r -> json(obj("currentContent" to article(newsById[r.int("newsId")]))) },
        Route("GET", api, "api/Entv2/GetProjectLists/{menuId}/{page}/{amount}/{newsAmount}", true) { r ->
            json(page(projects.filter { inMenu(it, r.int("menuId")) }, r.int("page"), r.int("amount")).map { projectList(it, r.int("newsAmount")) })
        },
        Route("GET", api, "api/Project/GetProjectNewsList/{projectId}/{page}", false) { r ->
            val p = projects.find { it.int("id") == r.int("projectId") }
            json(if (p == null) emptyList() else listOf(obj("projectTitle" to p.str("name"),
                "newsList" to arr(page(projectNews(p), r.int("page"), PROJECT_NEWS_PAGE).map(::projectNewsModel)))))
        },
        Route("GET", api, "api/ent/PhotoDetails/{id}/{page}", false) { r ->
            val a = albums.find { it.int("id") == r.int("id") } ?: throw NotFound()
            json(obj("projectName" to a.str("title"), "projectID" to a.int("id"), "fbShareLink" to photoUrl(a),
                "photoLists" to arr(a.objs("photos").map { p -> pictureModel(a, p) })))
        },
        Route("GET", api, "api/ent/LiveDetail/{id}", false) { r ->
            val l = lives.find { it.int("slvid") == r.int("id") } ?: throw NotFound()
            json(obj("data" to liveData(l), "url" to liveUrl(l), "fbMessageURL" to l.str("fbMessageURL"), "multiLive" to l.get("multiLive")))
        },
        Route("GET", api, "api/Entv2/Lives/{amount}", true) { r -> json(obj("lives" to arr(lives.take(r.int("amount")).map(::liveItem)))) },
        Route("GET", api, "api/Entv2/Programs/{amount}", true) { r ->
            json(programs.take(r.int("amount")).map { p ->
                obj(*p.entrySet().map { it.key to it.value }.toTypedArray(),
                    "itemList" to arr(videos.filter { it.int("listID") == p.int("listID") }.map(::videoModel)))
            })
        },
        Route("GET", api, "api/APPv6/GetVideoCategoryList/{group}/{page}", false) { r ->
            json(page(videos, r.int("page"), VIDEO_PAGE).map(::videoListModel))
        },
        Route("GET", api, "api/APPv6/GetMemberActive/{site}", false) { json(file("member_active.json")) },
        Route("GET", img, "images/{id}/{file}", false) { image(it.params["file"]!!) },
        Route("GET", auth, "$oidc/auth", false, accounts::auth),
        Route("POST", auth, "$oidc/token", false, accounts::token),
        Route("GET", auth, "$oidc/userinfo", false, accounts::userinfo),
        Route("POST", auth, "$oidc/logout", false, accounts::logout),
        Route("POST", member, "api/Member/Register", false, accounts::register),
        Route("POST", member, "api/Member/Login", false, accounts::login),
        Route("GET", member, "api/Member/Info", false, accounts::info),
        Route("GET", member, "api/Member/Coins", false, accounts::coins)
    )

    // ---------------- data shapes ----------------

    private fun picUrl(imageID: Int, imageFile: String) = "https://img.media.example/images/$imageID/$imageFile"
    private fun photoUrl(a: JsonObject) = "https://www.media.example/Photo.aspx?PhotoID=${a.int("id")}"
    private fun liveUrl(l: JsonObject) = "https://www.media.example/Live.aspx?LiveID=${l.int("slvid")}"
    private fun projectUrl(p: JsonObject) =
        "https://www.media.example/${if (p.bool("isAssignPage")) "AssignPage" else "Project"}.aspx?ProjectID=${p.int("id")}"

    /** 999 stands for every menu. */
    private fun inMenu(o: JsonObject, menuId: Int) = menuId == 999 || menuId in o.ints("menuIds")

    private fun <T> page(items: List<T>, page: Int, size: Int): List<T> =
        if (page < 0 || size <= 0) emptyList() else items.drop(page * size).take(size)

    private fun baseNews(n: JsonObject) = obj(
        "newsID" to n.int("newsID"), "pic" to picUrl(n.int("imageID"), n.str("imageFile")), "shortSlug" to n.str("shortSlug"),
        "date" to n.str("onlineTime"), "onlineTime" to n.str("onlineTime"), "hasVideo" to n.bool("hasVideo"), "url" to n.str("url"),
        "imageID" to n.int("imageID"), "imageFile" to n.str("imageFile"), "layout" to 0
    )

    private fun extendNews(n: JsonObject, rank: Int = 0) = obj(
        "defaultImageFile" to "", "imageFile" to n.str("imageFile"), "pageGroupID" to n.int("pageGroupID"),
        "pageGroupName" to n.str("pageGroupName"), "categoryID" to n.int("categoryID"), "pageID" to n.int("newsID"),
        "pageType" to 1, "newsID" to n.int("newsID"), "rankNo" to rank, "shortSlug" to n.str("shortSlug"),
        "newSlug" to n.str("newSlug"), "isRedTitle" to false, "summary" to n.str("summary"), "onlineTime" to n.str("onlineTime"),
        "onTime" to n.str("onlineTime"), "expertName" to "", "hasVideo" to n.bool("hasVideo"), "imageID" to n.int("imageID"),
        "imageSlug" to n.str("shortSlug"), "sourceID" to 1, "sourceName" to n.str("sourceName"), "url" to n.str("url")
    )

    private fun projectNewsModel(n: JsonObject) = extendNews(n).apply {
        add("image", obj("newsID" to n.int("newsID"), "imageID" to n.int("imageID"), "imageFile" to n.str("imageFile"),
            "imageSlug" to n.str("shortSlug"), "imageText" to n.str("shortSlug")))
        addProperty("area", 0); addProperty("videoID", 0); addProperty("isAdult", false)
    }

    private fun projectNews(p: JsonObject) = p.ints("newsIDs").mapNotNull { newsById[it] }

    private fun projectHead(p: JsonObject) = obj(
        "id" to p.int("id"), "name" to p.str("name"), "isAssignPage" to p.bool("isAssignPage"), "url" to projectUrl(p),
        "projectImgURL" to p.str("projectImgURL"), "priority" to p.str("priority"), "onTime" to p.str("onTime"),
        "pageGroupID" to p.int("pageGroupID")
    )

    private fun projectModel(p: JsonObject, newsAmount: Int) =
        projectHead(p).apply { add("projectNews", arr(projectNews(p).take(newsAmount).map { extendNews(it) })) }

    private fun projectList(p: JsonObject, newsAmount: Int) =
        projectHead(p).apply { add("projectNews", arr(projectNews(p).take(newsAmount).map(::projectNewsModel))) }

    private fun pictureModel(a: JsonObject, photo: JsonObject) = obj(
        "pageGroupID" to 8, "projectId" to a.int("id"), "projectTitle" to a.str("title"),
        "projectDescription" to a.str("description"), "newsID" to 0, "shortSlug" to a.str("title"),
        "onlineTime" to a.str("onlineTime"), "imageID" to photo.int("imageID"), "imageText" to photo.str("imageText"),
        "imageFile" to photo.str("imageFile"), "youtubeURL" to "", "url" to photoUrl(a), "youtubeURN" to "",
        "shareURL" to photoUrl(a), "defaultImageFile" to "", "projectTypeID" to 2, "projectTypeName" to "圖集",
        "fullPictureUrl" to picUrl(photo.int("imageID"), photo.str("imageFile"))
    )

    private fun albumCover(a: JsonObject) = pictureModel(a, a.objs("photos").first())

    private fun videoModel(v: JsonObject): JsonObject {
        val p = programs.find { it.int("listID") == v.int("listID") } ?: JsonObject()
        return obj(
            "listID" to v.int("listID"), "groupName" to p.str("groupName"), "listName" to p.str("listName"),
            "listTitle" to p.str("listTitle"), "imageURL" to p.str("imageURL"), "linkURL" to p.str("linkURL"),
            "itemID" to v.int("itemID"), "youtubeID" to v.str("youtubeID"), "title" to v.str("title"),
            "ytDefaultImg" to v.str("ytDefaultImg"), "ythrImg" to v.str("ythrImg"), "description" to v.str("description"),
            "videoPublishedAt" to v.str("videoPublishedAt"), "position" to 0
        )
    }

    private fun videoListModel(v: JsonObject): JsonObject {
        val n = newsById[v.int("newsID")]
        val watch = "https://www.youtube.com/watch?v=${v.str("youtubeID")}"
        return obj(
            "adurl" to "", "captionText" to v.str("title"), "imageUrl" to v.str("ytDefaultImg"), "newsID" to v.int("newsID"),
            "pageGroupID" to 8, "pageGroupName" to "娛樂", "playerType" to 1, "startTime" to v.str("videoPublishedAt"),
            "url" to (n?.str("url") ?: watch), "videoText" to v.str("description"), "vodVideoURL" to "", "vpImg_Small" to v.str("ytDefaultImg"),
            "vpVideoURL" to "", "webUrl" to watch, "youtubeURN" to v.str("youtubeID")
        )
    }

    private fun liveData(l: JsonObject) = l.deepCopy().apply {
        listOf("fbMessageURL", "multiLive", "inLiveArea", "onHome").forEach { remove(it) }
    }

    private fun liveItem(l: JsonObject) = obj(
        "captionText" to l.str("captionText"), "imageUrl" to l.str("liveInImgURL"), "isvod" to l.bool("isVOD"),
        "liveType" to l.int("liveType"), "player" to l.int("playerFrame"), "slvid" to l.int("slvid"),
        "startTime" to l.str("startTime"), "url" to liveUrl(l), "videoText" to l.str("videoText"),
        "vodVideoURL" to l.str("vodVideoURL"), "webUrl" to l.str("externalURL")
    )

    private fun liveArea(l: JsonObject) = obj(
        *listOf("slvid", "liveType", "startTime", "endTime", "onTime", "offTime", "captionText", "videoText", "prgImage",
            "liveBeforeImgURL", "liveInImgURL", "liveInPCVideoURL", "liveInMobileVideoURL").map { it to l.get(it) }.toTypedArray(),
        "url" to liveUrl(l)
    )

    private fun homeLive(l: JsonObject) = obj(
        "liveVideoURL" to l.str("liveInMobileVideoURL"), "title" to l.str("captionText"), "imgURL" to l.str("liveInImgURL"),
        "linkURL" to liveUrl(l), "svlid" to l.int("slvid"), "startTime" to l.str("startTime"), "endTime" to l.str("endTime"),
        "url" to liveUrl(l)
    )

    /** The article as CurrentContentModel.NewsDetailModel; an unknown id gives the empty shape. */
    private fun article(n: JsonObject?): JsonObject {
        val empty = obj("newsContent" to JsonArray(), "newsAttach" to JsonArray(), "extendNews" to JsonArray(),
            "bigData" to JsonArray(), "projectNews" to JsonArray(), "photoNews" to JsonArray(), "rankNews" to JsonArray(),
            "imageID" to 0, "imageFile" to "", "shareURL" to "")
        if (n == null) return empty
        val id = n.int("newsID")
        val others = news.filter { it.int("newsID") != id }
        val extend = others.filter { it.int("categoryID") == n.int("categoryID") }.take(4)
        val bigData = (others - extend.toSet()).take(4)
        val rank = others.sortedByDescending { it.int("views") }.take(5)
        val project = projects.find { id in it.ints("newsIDs") } ?: projects.first()
        val photos = albums.sortedByDescending { n.int("categoryID") in it.ints("menuIds") }.take(4)
        val attach = articles.getAsJsonObject(id.toString())?.int("attach")?.let { newsById[it] }
        fun block(items: List<JsonObject>, title: String, seq: Int) =
            if (items.isEmpty()) JsonArray() else arr(listOf(obj("dataList" to arr(items), "blockTitle" to title, "orderseq" to seq)))
        return empty.apply {
            add("newsContent", arr(listOf(obj("dataList" to content(n), "orderseq" to 1))))
            add("newsAttach", block(listOfNotNull(attach).map(::content), "更多新聞", 2))
            add("projectNews", block(listOf(projectModel(project, 3)), "專題報導", 3))
            add("photoNews", block(photos.map(::albumCover), "圖集", 4))
            add("extendNews", block(extend.map { extendNews(it) }, "延伸閱讀", 5))
            add("bigData", block(bigData.map { extendNews(it) }, "大數據推薦", 6))
            add("rankNews", block(rank.mapIndexed { i, it -> extendNews(it, i + 1) }, "熱門排行", 7))
            addProperty("imageID", n.int("imageID")); addProperty("imageFile", n.str("imageFile")); addProperty("shareURL", n.str("url"))
        }
    }

    /** One article body as NewsDetailContentModel; a "moreNews" item becomes a link row to that article. */
    private fun content(n: JsonObject): JsonObject {
        val a = articles.getAsJsonObject(n.int("newsID").toString()) ?: JsonObject()
        val data = a.objs("body").mapIndexedNotNull { i, item ->
            val more = if (item.has("moreNews")) newsById[item.int("moreNews")] ?: return@mapIndexedNotNull null else null
            obj("orderseq" to i + 1, "type" to item.str("type"), "content" to (more?.str("shortSlug") ?: item.str("content")),
                "videoImage" to (more?.str("url") ?: item.str("videoImage")))
        }
        return obj(
            "pageID" to n.int("newsID"), "newsID" to n.int("newsID"), "shortSlug" to n.str("shortSlug"),
            "newsTitle" to n.str("shortSlug"), "onlineTime" to n.str("onlineTime"), "onTime" to n.str("onlineTime"),
            "comment" to a.str("comment"), "contentPages" to JsonArray(), "youtubeURN" to a.str("youtubeURN"), "videoID" to "",
            "youtubeURL" to a.str("youtubeURL"), "vpVideoURL" to "", "vpImg_Small" to "", "adurl" to "", "url" to n.str("url"),
            "isAdult" to false, "contentData" to arr(data), "sourceID" to a.int("sourceID"), "sourceName" to n.str("sourceName"),
            "summary" to n.str("summary")
        )
    }

    private fun search(r: Req): Res {
        val keyword = r.query["keyword"].orEmpty().trim().lowercase()
        val group = r.query["PageGroupID"]?.toIntOrNull()
        val hits = if (keyword.isEmpty()) emptyList() else news.filter {
            (group == null || it.int("pageGroupID") == group) &&
                (it.str("shortSlug").lowercase().contains(keyword) || it.str("newSlug").lowercase().contains(keyword))
        }
        return json(obj("results" to arr(page(hits, r.query["p"]?.toIntOrNull() ?: 0, SEARCH_PAGE).map(::baseNews))))
    }

    private fun configFile(name: String): Res {
        val f = File(dataDir, name)
        if (!f.isFile) throw NotFound()
        return json(JsonParser.parseString(f.readText()))
    }

    private fun image(name: String): Res {
        val f = File(dataDir, "images/$name").takeIf { it.isFile && !name.contains("..") } ?: throw NotFound()
        return Res(200, "image/png", f.readBytes())
    }

    // ---------------- the encrypted header ----------------

    /** Accepts only Bearer Base64(AES/CBC/PKCS5(adModeName)) made with the served adCode key and adSizeScale IV. */
    private fun authorized(r: Req): Boolean {
        val h = basic.getAsJsonObject("adContentHeader")
        val token = r.bearer() ?: return false
        return try {
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(Base64.getMimeDecoder().decode(h.str("adCode")), "AES"),
                IvParameterSpec(Base64.getMimeDecoder().decode(h.str("adSizeScale"))))
            String(cipher.doFinal(Base64.getMimeDecoder().decode(token)), Charsets.UTF_8) == h.str("adModeName")
        } catch (e: Exception) {
            false
        }
    }

    // ---------------- HTTP ----------------

    private fun decode(s: String) = URLDecoder.decode(s, Charsets.UTF_8)

    private fun parseForm(s: String?): Map<String, String> =
        s.orEmpty().split("&").filter { it.isNotEmpty() }.associate {
            val i = it.indexOf('=')
            if (i < 0) decode(it) to "" else decode(it.substring(0, i)) to decode(it.substring(i + 1))
        }

    private fun dispatch(ex: HttpExchange): Res {
        val segments = ex.requestURI.rawPath.trim('/').split("/").map(::decode)
        // The target host is read from the first path segment, not from the Host header, so every
        // host in the routes is served from this one address.
        val host = segments.first()
        val rest = segments.drop(1)
        val candidates = routes.filter { it.host == host && it.segments.size == rest.size }
        for (route in candidates) {
            val params = HashMap<String, String>()
            val match = route.segments.indices.all { i -> matchSegment(route.segments[i], rest[i], params) }
            if (!match) continue
            if (route.method != ex.requestMethod) return json(obj("message" to "The requested resource does not support http method '${ex.requestMethod}'."), 405)
            val body = String(ex.requestBody.readBytes(), Charsets.UTF_8)
            val form = if (ex.requestHeaders.getFirst("Content-Type")?.startsWith("application/x-www-form-urlencoded") == true) parseForm(body) else emptyMap()
            val headers = ex.requestHeaders.entries.associate { it.key.lowercase() to it.value.first() }
            val req = Req(parseForm(ex.requestURI.rawQuery), form, headers, params)
            if (route.guarded && !authorized(req)) return json(obj("message" to "Authorization has been denied for this request."), 401)
            return try {
                route.handle(req)
            } catch (e: NotFound) {
                json(obj("message" to "Not found"), 404)
            }
        }
        return json(obj("message" to "No HTTP resource was found that matches the request URI."), 404)
    }

    /** A pattern segment is literal text with optional {name} parts, e.g. "HomeConfig_{build}.json". */
    private fun matchSegment(pattern: String, value: String, params: MutableMap<String, String>): Boolean {
        if (!pattern.contains('{')) return pattern.equals(value, ignoreCase = true)
        val names = Regex("\\{(\\w+)}").findAll(pattern).map { it.groupValues[1] }.toList()
        val regex = Regex(pattern.split(Regex("\\{\\w+}")).joinToString("(.+?)") { Regex.escape(it) }, RegexOption.IGNORE_CASE)
        val m = regex.matchEntire(value) ?: return false
        names.forEachIndexed { i, n -> params[n] = m.groupValues[i + 1] }
        return true
    }

    private fun serve(ex: HttpExchange) {
        try {
            requests.add("${ex.requestMethod} ${ex.requestURI}")
            val res = try {
                dispatch(ex)
            } catch (e: Exception) {
                json(obj("message" to (e.message ?: e.toString())), 500)
            }
            val body = if (res.type.startsWith("application/json"))
                // Image links in JSON bodies are rewritten to this server's own img.media.example
                // path, so apps load pictures from the image route here instead of from
                // img.media.example.
                String(res.body, Charsets.UTF_8).replace("https://img.media.example/", "${baseUrl}img.media.example/").toByteArray()
            else res.body
            ex.responseHeaders.add("Content-Type", res.type)
            res.headers.forEach { (k, v) -> ex.responseHeaders.add(k, v) }
            val noBody = res.status == 204 || res.status == 302 || ex.requestMethod == "HEAD"
            ex.sendResponseHeaders(res.status, if (noBody) -1 else body.size.toLong())
            if (!noBody) ex.responseBody.use { it.write(body) }
        } finally {
            ex.close()
        }
    }

    fun stop() {
        http.stop(0)
        pool.shutdownNow()
    }

    companion object {
        const val PROJECT_NEWS_PAGE = 5
        const val VIDEO_PAGE = 10
        const val SEARCH_PAGE = 10

        /** stubs/data from the system property stub.data, else found upwards from the working directory. */
        fun defaultDataDir(): File {
            System.getProperty("stub.data")?.let { return File(it) }
            var dir: File? = File("").absoluteFile
            while (dir != null) {
                File(dir, "stubs/data").takeIf { it.isDirectory }?.let { return it }
                dir = dir.parentFile
            }
            throw IllegalStateException("stubs/data not found; set -Dstub.data")
        }

        fun start(port: Int = 0, dataDir: File = defaultDataDir()): StubServer {
            val s = StubServer(dataDir)
            s.pool = Executors.newCachedThreadPool { r -> Thread(r, "stub-server").apply { isDaemon = true } }
            s.http = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0).apply {
                executor = s.pool
                createContext("/") { s.serve(it) }
                start()
            }
            s.baseUrl = "http://127.0.0.1:${s.http.address.port}/"
            return s
        }
    }
}

fun main(args: Array<String>) {
    val server = StubServer.start(args.firstOrNull()?.toIntOrNull() ?: 0)
    println(server.baseUrl)
}
