/*
 * Tests the settings page: its sections built from the member-active answer, each row's action,
 * the extras each recycled row shows, font size and layout changes with their broadcasts, logging
 * out when a token is refused, and a failed load. The top-level helpers start the page, find rows
 * by title and tap them, and they idle the main looper so posted layout and click work finishes
 * before each check. Rows are located in the adapter's mSettingData by the title of their
 * SettingType data, which skips headers and banners. Each test starts with the cached member
 * profile cleared.
 */
package com.renmetix.app.entertainment.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageButton
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.renmetix.app.entertainment.R
import com.renmetix.app.entertainment.StartApp
import com.renmetix.app.entertainment.TestSETEApplication
import com.renmetix.app.entertainment.TestSETEApplication.Companion.withServerAt
import com.renmetix.app.entertainment.ad.TempData
import com.renmetix.app.entertainment.api.APIService
import com.renmetix.app.entertainment.customView.CustomToolbar
import com.renmetix.app.entertainment.fontsize.FontSizeChangeReceiver
import com.renmetix.app.entertainment.fontsize.FontSizeSettingActivity
import com.renmetix.app.entertainment.layoutType.LayoutTypeChangeReceiver
import com.renmetix.app.entertainment.setting.model.SettingType
import com.renmetix.app.entertainment.util.IntentUtil
import com.renmetix.app.entertainment.util.SharedPreferencesUtil
import com.renmetix.app.entertainment.waitUntil
import com.renmetix.app.entertainment.webview.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/**
 * A getter, so each use returns the current test's application.
 */
internal val app get() = RuntimeEnvironment.getApplication()
/**
 * Runs every task queued on the main looper, so posted work has finished before the next check.
 */
internal fun idle() = shadowOf(Looper.getMainLooper()).idle()
/**
 * Each call consumes one recorded started activity, returning a later one on each call and null
 * once none are left.
 */
internal fun nextStarted(): Intent? = shadowOf(app).nextStartedActivity
internal fun prefs(name: String) = app.getSharedPreferences(name, Context.MODE_PRIVATE)

/** Starts the settings page and waits for its list (API getMemberActive). */
internal fun openSettings(intent: Intent = Intent(app, SettingActivity::class.java)): ActivityController<SettingActivity> =
    Robolectric.buildActivity(SettingActivity::class.java, intent).setup().also { c -> waitUntil { rows(c.get()).isNotEmpty() } }

/** The titles of the setting rows (type 4), in order. */
internal fun rows(a: SettingActivity) = (a.findViewById<RecyclerView>(R.id.vSettingLayout).adapter as SettingAdapter?)
    ?.mSettingData?.mapNotNull { (it.data as? SettingType)?.type }.orEmpty()

/** The shown row of this title, scrolled into view. */
internal fun row(a: SettingActivity, title: String): View {
    val list = a.findViewById<RecyclerView>(R.id.vSettingLayout)
    // For an unknown title indexOfFirst gives -1, and the holder lookup below then fails the test.
    val pos = (list.adapter as SettingAdapter).mSettingData.indexOfFirst { (it.data as? SettingType)?.type == title }
    list.scrollToPosition(pos)
    // The scroll only requests a layout. Idling lets that layout happen, so the holder exists when
    // it is looked up.
    idle()
    return list.findViewHolderForAdapterPosition(pos)!!.itemView
}

internal fun tapRow(a: SettingActivity, title: String) {
    // The click goes to the view inside the row that reuses the id vSettingLayout, not to the
    // row's root view.
    row(a, title).findViewById<View>(R.id.vSettingLayout).performClick()
    idle()
}

internal fun text(a: SettingActivity, id: Int) = StartApp.texts(a, id)

@RunWith(RobolectricTestRunner::class)
class SettingActivityTest {

    @Before
    fun loggedOut() {
        // The profile is kept in TempData, outside any activity, so a member set by another test
        // would otherwise change the member header.
        TempData.mMemberProfile = null
    }

    @Test
    fun sectionsAndRowsDoTheirJobs() {
        val s = openSettings().get()
        val data = (s.findViewById<RecyclerView>(R.id.vSettingLayout).adapter as SettingAdapter).mSettingData
        // plan title + banner, promotions title + 2, channels title + 3 (stubs/data/member_active.json)
        assertEquals(listOf(0, 1, 2, 3, 3, 2, 5, 5, 5), data.map { it.type }.take(9))
        assertEquals(listOf("字體大小", "隱私權政策", "服務條款", "關於我們", "推播設定", "版面設定", "給我們評分", "分享APP", "找到我們"),
            rows(s).dropLast(1))
        // The last row is the version line. Its title is not one of the fixed titles above, so it
        // is dropped from that list and checked on its own.
        assertEquals("版本 2.1.33 (76)", row(s, rows(s).last()).findViewById<TextView>(R.id.vSettingTitle).text.toString())

        tapRow(s, "隱私權政策")
        val web = Robolectric.buildActivity(WebViewActivity::class.java, nextStarted()).setup().get()
        assertEquals("https://www.media.example/m/Privacy.aspx", shadowOf(web.findViewById<WebView>(R.id.vWebView)).lastLoadedUrl)
        // The privacy row is checked only by its loaded URL. The terms page is opened directly
        // through IntentUtil, with the "web_view" key carrying the toolbar title to check.
        IntentUtil.intentToWebActivity(s, Bundle().apply {
            putString("web_type", "web_view"); putString("web_url", "https://www.media.example/m/Terms.aspx"); putString("web_view", "服務條款")
        }, WebViewActivity::class.java)
        val titled = Robolectric.buildActivity(WebViewActivity::class.java, nextStarted()).setup().get()
        assertEquals("服務條款", titled.findViewById<CustomToolbar>(R.id.vWebViewToolbar).toolbarTitle!!.text.toString())

        tapRow(s, "關於我們")
        assertEquals(AboutUsActivity::class.java.name, nextStarted()!!.component!!.className)
        tapRow(s, "給我們評分")
        // Rating opens the store page for this app's package id.
        assertEquals("https://play.google.com/store/apps/details?id=com.renmetix.app.entertainment", nextStarted()!!.dataString)
        tapRow(s, "分享APP")
        // Sharing the app goes through a chooser, so the shared URL is read from the chooser's
        // EXTRA_INTENT.
        val shared = nextStarted()!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(APIService.SHARE_APP_URL, shared.getStringExtra(Intent.EXTRA_TEXT))

        tapRow(s, "找到我們")
        val findUs = ShadowDialog.getLatestDialog()
        // nextStarted runs right after each button tap, so each link in the list belongs to the
        // button just tapped, in button order.
        val opened = listOf(R.id.vFBBtn, R.id.vYoutubeBtn, R.id.vLineBtn).map { findUs.findViewById<View>(it).performClick(); nextStarted()!!.dataString }
        assertEquals(listOf("https://www.facebook.com/sample.page", "https://www.youtube.com/@sample_channel", "https://line.me/ti/p/@samplepage"), opened)
        findUs.dismiss()

        // the switch shows the system state; changing it opens the app's notification settings
        val push = row(s, "推播設定").findViewById<SwitchCompat>(R.id.vSettingSwitch)
        assertTrue(push.isShown && push.isChecked)
        // A tap is expected to open the system notification screen for this package rather than
        // store a value.
        push.performClick()
        val notif = nextStarted()!!
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, notif.action)
        assertEquals(app.packageName, notif.getStringExtra(Settings.EXTRA_APP_PACKAGE))

        val layout = row(s, "版面設定")
        assertTrue(layout.findViewById<View>(R.id.vImgDefault).isSelected)
        layout.findViewById<View>(R.id.vLayoutBig).performClick()
        // The big layout is stored as 1 under default_Layout, and a LAYOUT_CHANGE broadcast is
        // sent. Afterwards the picker's selection marks move to the big option.
        assertEquals(1, prefs(SharedPreferencesUtil._SP_SETTING).getInt(SharedPreferencesUtil.default_Layout, 0))
        assertEquals(LayoutTypeChangeReceiver.LAYOUT_CHANGE, shadowOf(app).broadcastIntents.last().action)
        assertTrue(layout.findViewById<View>(R.id.vImgBig).isSelected && !layout.findViewById<View>(R.id.vImgDefault).isSelected)
    }

    @Test
    fun scrolledRowsShowOnlyTheirOwnExtras() {
        val list = openSettings().get().findViewById<RecyclerView>(R.id.vSettingLayout)
        val n = list.adapter!!.itemCount
        val shown = sortedSetOf<String>()
        // The list is scrolled down and then back up, so holders are recycled and bound to other
        // rows. Any extra left visible by one row would then show up on another.
        for (p in (0 until n) + (n - 1 downTo 0)) {
            list.scrollToPosition(p)
            idle()
            for (i in 0 until list.childCount) (list.getChildViewHolder(list.getChildAt(i)) as? SettingAdapter.SettingViewHolder)?.run {
                fun on(v: View) = v.visibility == View.VISIBLE
                // Each line records what a bound row shows. The sorted set keeps one line per
                // distinct state, so a stale extra left by any rebinding adds a line the expected
                // set lacks.
                shown += "${vSettingTitle.text}:${if (on(vFontText)) vFontText.text else "-"}:${on(vSettingArrow)}:${on(vSettingSwitch)}:${on(vDefaultLayout)}:${vSettingIcon.drawable != null}"
            }
        }
        // title : font label : arrow : switch : layout picker : icon
        assertEquals(sortedSetOf("字體大小:預設:true:false:false:true", "隱私權政策:-:true:false:false:true", "服務條款:-:true:false:false:true",
            "關於我們:-:true:false:false:true", "推播設定::false:true:false:true", "版面設定:-:false:false:true:true", "給我們評分:-:false:false:false:true",
            "分享APP:-:false:false:false:true", "找到我們:-:false:false:false:true", "版本 2.1.33 (76):-:false:false:false:false"), shown)
    }

    @Test
    fun fontSizeIsStoredAndTheOpenNewsListRerenders() {
        val home = StartApp.launchToHome()
        fun titleSizes(): List<Float> {
            val found = mutableListOf<Float>()
            fun walk(v: View) {
                if ((v.id == R.id.vNewsTextViewTitle || v.id == R.id.vDefaultNewsTextViewTitle) && v is TextView && v.isShown) found += v.textSize
                if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
            }
            // The walk covers the whole window, because the titles sit inside nested lists of the
            // home page and only visible ones count.
            walk(home.window.decorView)
            return found
        }
        val before = titleSizes()
        // the settings icon of the home toolbar
        val toolbar = home.findViewById<Toolbar>(R.id.include_toolbar)
        (0 until toolbar.childCount).map(toolbar::getChildAt).first { it is ImageButton }.performClick()
        val s = openSettings(nextStarted()!!).get()

        tapRow(s, "字體大小")
        val forResult = shadowOf(s).nextStartedActivityForResult
        // The font row starts its page for a result, using FONT_RESULT_CODE as the request code.
        assertEquals(SettingAdapter.FONT_RESULT_CODE, forResult.requestCode)
        val font = Robolectric.buildActivity(FontSizeSettingActivity::class.java, forResult.intent).setup().get()
        assertTrue(font.findViewById<RadioButton>(R.id.vFontDefault).isChecked)
        font.findViewById<RadioButton>(R.id.vFontBig).performClick()
        font.findViewById<RadioButton>(R.id.vFontBig).performClick() // the same size again: nothing new to tell
        // The big size is stored as 3, which is read here with a default of 1. Only one
        // FONT_CHANGE broadcast counts for the two clicks.
        assertEquals(3, prefs(SharedPreferencesUtil._SP_SETTING).getInt(SharedPreferencesUtil.PREF_FontSize, 1))
        assertEquals(1, shadowOf(app).broadcastIntents.count { it.action == FontSizeChangeReceiver.FONT_CHANGE })
        idle()
        val after = titleSizes()
        // Every title size afterwards must exceed every size before, so the open home list redrew
        // at the new size without being reopened.
        assertTrue("$before -> $after", before.isNotEmpty() && after.isNotEmpty() && after.min() > before.max())

        font.onBackPressedDispatcher.onBackPressed()
        assertTrue(font.isFinishing)
        // The font page's result is delivered to the settings page by hand, after which the font
        // row's label must read the new size.
        shadowOf(s).receiveResult(forResult.intent, shadowOf(font).resultCode, null)
        idle()
        assertEquals("大", row(s, "字體大小").findViewById<TextView>(R.id.vFontText).text.toString())
    }

    @Test
    fun aTokenTheMemberApiRefusesLogsOut() {
        // Both tokens are stored as JSON strings, and the member Info call is expected to refuse
        // them.
        prefs(SharedPreferencesUtil._SP_TOKEN).edit()
            .putString(SharedPreferencesUtil.PREF_SeteToken, """{"token":"expired"}""")
            .putString(SharedPreferencesUtil.PREF_KeycloakToken, """{"access_token":"old","refresh_token":"old"}""").commit()
        val c = openSettings()
        var again: Intent? = null
        // The refusal makes the page start SettingActivity again. The loop keeps the first started
        // intent it finds.
        waitUntil { again = nextStarted(); again != null }
        assertEquals(SettingActivity::class.java.name, again!!.component!!.className)
        assertTrue(TestSETEApplication.server.requests.any { it.startsWith("GET /memberapi.media.example/api/Member/Info") })
        // Logging out empties every key in the token preferences.
        assertTrue(prefs(SharedPreferencesUtil._SP_TOKEN).all.isEmpty())
        // The restart intent is delivered as a new intent. After it, the member header shows the
        // logged-out name and hides the serial number.
        c.newIntent(again)
        idle()
        assertEquals(listOf("尚未登入"), text(c.get(), R.id.vMemberName))
        assertFalse(c.get().findViewById<View>(R.id.vMemberSerialNumberLayout).isShown)
    }

    @Test
    fun aListThatFailsToLoadEndsLoadingWithTheErrorMessage() {
        // withServerAt returns the block's value, here the view model of a page built while the
        // server points at an address where the list request is expected to fail.
        val settings = withServerAt("http://127.0.0.1:1/") {
            Robolectric.buildActivity(SettingActivity::class.java, Intent(app, SettingActivity::class.java)).setup().get().mSettingViewModel
        }
        waitUntil { settings.errorMessage.value != null }
        // A failed connection yields the network error message rather than the default one, and
        // isLoading ends false.
        assertEquals("網路連線異常，請稍後再試" to false, settings.errorMessage.value to settings.isLoading.value)
    }
}
