package com.renmetix.app.entertainment.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import com.renmetix.app.entertainment.R
import com.renmetix.app.entertainment.ad.TempData
import com.renmetix.app.entertainment.api.APIService
import com.renmetix.app.entertainment.firebase.FirebaseMessage
import com.renmetix.app.entertainment.member.model.LoginResultModel
import com.renmetix.app.entertainment.newscontent.NewsContentActivity
import com.renmetix.app.entertainment.picturelist.PictureContentActivity
import com.renmetix.app.entertainment.projectlist.ProjectNewsListActivity
import com.renmetix.app.entertainment.setting.SettingActivity
import com.renmetix.app.entertainment.webview.WebViewActivity
import com.renmetix.app.settools.keycloak.model.KeycloakTokenModel
import com.renmetix.app.settools.keycloak.viewmodel.KeycloakViewModel

/**
 * Opens the app's pages, the URLs the app shows (in-app when they name an article, a photo album
 * or a project, else in the browser), pushes, shares and the store / settings pages of the system.
 */
object IntentUtil {

    fun intentToAnyPage(context: Context, cls: Class<*>) {
        intentToAnyPage(context, null, cls, null)
    }

    fun intentToAnyPage(context: Context, bundle: Bundle?, cls: Class<*>) {
        intentToAnyPage(context, bundle, cls, null)
    }

    fun intentToAnyPage(context: Context, bundle: Bundle?, cls: Class<*>, uri: Uri?) {
        val intent = Intent(context, cls)
        bundle?.let { intent.putExtras(it) }
        uri?.let { intent.data = it }
        start(context, intent)
    }

    /**
     * The bundle carries web_url, web_type ("web_view") and optionally web_view (the title).
     */
    fun intentToWebActivity(context: Context, bundle: Bundle, cls: Class<*>) {
        intentToAnyPage(context, bundle, cls)
    }

    fun intentToPageResult(activity: Activity, requestCode: Int, cls: Class<*>) {
        activity.startActivityForResult(Intent(activity, cls), requestCode)
    }

    /**
     * From the player page to the player page of another video: the current page is replaced.
     */
    fun intentToVideoPlayerPageActivity(activity: Activity, bundle: Bundle, cls: Class<*>) {
        intentToAnyPage(activity, bundle, cls)
        activity.finish()
    }

    fun startUrl(context: Context, url: String) {
        startUrl(context, url, null, false)
    }

    fun startUrl(context: Context, url: String, newsIds: ArrayList<Int>?) {
        startUrl(context, url, newsIds, false)
    }

    fun startUrl(context: Context, url: String, fromMoreNews: Boolean) {
        startUrl(context, url, null, fromMoreNews)
    }

    /**
     * News.aspx?NewsID=n opens the article pager (over newsIds, or over this article alone),
     * Photo.aspx?PhotoID=n the photo album, Project.aspx?ProjectID=n the project news list;
     * any other URL goes to the browser.
     */
    private fun startUrl(context: Context, url: String, newsIds: ArrayList<Int>?, fromMoreNews: Boolean) {
        if (url.isBlank()) return
        val uri = Uri.parse(url.trim())
        val page = uri.lastPathSegment ?: ""
        val newsId = if (page.equals("News.aspx", true)) idOf(uri, "NewsID") else null
        val photoId = if (page.equals("Photo.aspx", true)) idOf(uri, "PhotoID") else null
        val projectId = if (page.equals("Project.aspx", true)) idOf(uri, "ProjectID") else null
        when {
            newsId != null -> {
                val bundle = Bundle()
                bundle.putInt(NewsContentActivity.KEY_NEWS_ID, newsId)
                bundle.putIntegerArrayList(
                    NewsContentActivity.KEY_NEWS_ID_ARRAY,
                    if (newsIds.isNullOrEmpty()) arrayListOf(newsId) else newsIds
                )
                bundle.putBoolean(NewsContentActivity.KEY_FROM_MORE_NEWS, fromMoreNews)
                intentToAnyPage(context, bundle, NewsContentActivity::class.java)
            }
            photoId != null -> {
                val bundle = Bundle()
                bundle.putInt(PictureContentActivity.KEY_PHOTO_ID, photoId)
                intentToAnyPage(context, bundle, PictureContentActivity::class.java)
            }
            projectId != null -> {
                val bundle = Bundle()
                bundle.putInt(ProjectNewsListActivity.KEY_PROJECT_ID, projectId)
                intentToAnyPage(context, bundle, ProjectNewsListActivity::class.java)
            }
            else -> toBrowser(context, url.trim())
        }
    }

    private fun idOf(uri: Uri, name: String): Int? =
        if (uri.isHierarchical) uri.getQueryParameter(name)?.toIntOrNull() else null

    private fun toBrowser(context: Context, url: String) {
        start(context, Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    fun share(context: Context, text: String) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_TEXT, text)
        start(context, Intent.createChooser(intent, null))
    }

    /**
     * Shares the app's own link, with the app name as the subject.
     */
    fun settingShare(context: Context, url: String) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name))
        intent.putExtra(Intent.EXTRA_TEXT, url)
        start(context, Intent.createChooser(intent, null))
    }

    /**
     * Signs out: the sign-in server is told (when a token is stored), the stored tokens and the
     * member profile are cleared, and the settings page shows the signed-out state.
     */
    fun logout(activity: Activity, keycloakViewModel: KeycloakViewModel) {
        var keycloakToken: KeycloakTokenModel? by SharedPreferencesUtil(
            activity, SharedPreferencesUtil._SP_TOKEN, SharedPreferencesUtil.PREF_KeycloakToken,
            KeycloakTokenModel(), KeycloakTokenModel::class.java
        )
        var seteToken: LoginResultModel? by SharedPreferencesUtil(
            activity, SharedPreferencesUtil._SP_TOKEN, SharedPreferencesUtil.PREF_SeteToken,
            LoginResultModel(), LoginResultModel::class.java
        )
        keycloakToken?.let { keycloakViewModel.logout(it) }
        keycloakToken = null
        seteToken = null
        TempData.mMemberProfile = null
        val intent = Intent(activity, SettingActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        activity.startActivity(intent)
    }

    /**
     * Routes the extras of a push (FirebaseMessage): member pushes open the settings page, app
     * pushes only open the app, OpenType Browser opens the browser, event and url pushes show their
     * URL in the web view, and news pushes open their URL.
     */
    fun pushIntent(context: Context, intent: Intent) {
        val extras = intent.extras ?: return
        val pushType = extras.getString(FirebaseMessage.KEY_PUSH_TYPE, "")
        val openType = extras.getString(FirebaseMessage.KEY_OPEN_TYPE, "")
        val url = extras.getString(FirebaseMessage.KEY_URL) ?: intent.dataString
        when {
            pushType.equals(FirebaseMessage.MEMBER, true) ->
                intentToAnyPage(context, SettingActivity::class.java)
            pushType.equals(FirebaseMessage.APP, true) -> {}
            url.isNullOrBlank() -> {}
            openType.equals(FirebaseMessage.BROWSER, true) -> toBrowser(context, url)
            pushType.equals(FirebaseMessage.EVENT, true) || pushType.equals(FirebaseMessage.URL, true) -> {
                val bundle = Bundle()
                bundle.putString("web_type", "web_view")
                bundle.putString("web_url", url)
                intentToWebActivity(context, bundle, WebViewActivity::class.java)
            }
            else -> startUrl(context, url)
        }
    }

    /**
     * The app's page in the store app.
     */
    fun toGoogleUpdate(activity: Activity) {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${activity.packageName}")))
    }

    fun toGooglePlay(context: Context, url: String) {
        toBrowser(context, url)
    }

    fun toSocialSoftware(context: Context, type: String) {
        val url = when (type) {
            "fb" -> APIService.FIND_US_FB_URL
            "youtube" -> APIService.FIND_US_YOUTUBE_URL
            "line" -> APIService.FIND_US_LINE_URL
            else -> return
        }
        toBrowser(context, url)
    }

    /**
     * The system screen of this app's notification settings.
     */
    fun toOpenNotification(context: Context) {
        val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        } else {
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:${context.packageName}"))
        }
        start(context, intent)
    }

    /**
     * Outside an Activity the page opens in a new task.
     */
    private fun start(context: Context, intent: Intent) {
        if (activityOf(context) == null) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    private fun activityOf(context: Context?): Activity? = when (context) {
        is Activity -> context
        is ContextWrapper -> activityOf(context.baseContext)
        else -> null
    }
}
