/*
 * Drives the splash screen under Robolectric through each way it can end: a welcome ad followed by
 * the home page, a denied notification permission, an optional or a forced update dialog, and a
 * failed basic-setting request. Each test serves altered stub data through withData, or points the
 * app at a failing address with withServerAt. It then launches the splash from the package's
 * launch intent and polls with waitUntil for the next started activity or the shown dialog.
 * TempData is process-wide state that the splash fills, so every test starts and ends with it
 * cleared.
 */
package com.renmetix.app.entertainment.splash

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.gson.JsonParser
import com.renmetix.app.entertainment.R
import com.renmetix.app.entertainment.TestSETEApplication.Companion.withData
import com.renmetix.app.entertainment.TestSETEApplication.Companion.withServerAt
import com.renmetix.app.entertainment.ad.TempData
import com.renmetix.app.entertainment.homepage.HomePageActivity
import com.renmetix.app.entertainment.waitUntil
import com.renmetix.app.entertainment.webview.WebViewActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val newsUrl = "https://www.media.example/News.aspx?NewsID=1003"

    /**
     * Running both before and after each test means no test inherits a loaded basic setting or ad
     * list. A loaded setting would send a new launch straight to the home page, as the first
     * test's second launch shows. The notification permission is granted so the splash does not
     * ask for it; the denial test revokes it itself.
     */
    @Before
    @After
    fun freshProcess() {
        TempData.basicSettingModel = null
        TempData.allAdData = ArrayList()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    /**
     * setup drives the activity through create, start and resume. The extras stand in for the
     * Title and url that a tapped push would carry.
     */
    private fun launch(vararg extras: Pair<String, String>) = Robolectric.buildActivity(
        SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            .apply { extras.forEach { putExtra(it.first, it.second) } }
    ).setup()

    /** The served basic setting with this version code and update behaviour. */
    private fun version(code: Int, behavior: String) = "basic_config_android_release.json" to { json: String ->
        json.replace(Regex("\"androidVersionCode\": *76"), "\"androidVersionCode\": $code")
            .replace(Regex("\"androidBehavior\": *\"1\""), "\"androidBehavior\": \"$behavior\"")
    }

    /**
     * The splash starts activities only after asynchronous loads, so this polls.
     * nextStartedActivity removes the intent it returns, so each call yields the following start.
     */
    private fun nextStarted(): Intent {
        var next: Intent? = null
        waitUntil { next = shadowOf(app).nextStartedActivity; next != null }
        return next!!
    }

    /**
     * The cast on return relies on the wait, which only ends once the latest dialog is a showing
     * AlertDialog.
     */
    private fun shownDialog(): AlertDialog {
        waitUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    private fun AlertDialog.title() = findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString()

    @Test
    fun welcomeAdCountsDownFromItsCloseCountDownItsTapOpensItsPageAndHomeGetsThePushExtras() = withData(
        // Behaviour "3" at the app's own version code asks for nothing; the welcome ad counts from 5.
        version(76, "3"), "ads.json" to { it.replace("\"closeCountDown\": 3,", "\"closeCountDown\": 5,") }
    ) {
        val controller = launch("Title" to "金曲獎", "url" to newsUrl)
        val splash = controller.get()
        val year = Calendar.getInstance()[Calendar.YEAR]
        assertEquals("Copyright © $year SETE娛樂 All Rights Reserved.",
            splash.findViewById<TextView>(R.id.tvLaunchCopyRight).text.toString())
        val countDown = splash.findViewById<TextView>(R.id.vCountDown)
        val image = splash.findViewById<ImageView>(R.id.vWelcomeImage)
        val shown = mutableSetOf<String>()
        // The countdown text changes between polls, so every sample is collected. Seeing "4"
        // proves one tick down from the served 5, and the image must also be loaded and clickable.
        waitUntil { shown += countDown.text.toString(); "4" in shown && image.drawable != null && image.hasOnClickListeners() }
        // The ids are read from the unaltered stub file. The closeCountDown rewrite changes no
        // adLocationId, and TempData must keep the served order.
        val served = JsonParser.parseString(File("stubs/data/ads.json").readText()).asJsonArray
        assertEquals(served.map { it.asJsonObject["adLocationId"].asInt }, TempData.allAdData.map { it.adLocationId })
        // Behaviour "3" at the app's own version code shows no update dialog.
        assertNull(ShadowDialog.getLatestDialog())

        image.performClick()
        val web = nextStarted()
        assertEquals(WebViewActivity::class.java.name, web.component!!.className)
        assertEquals("https://event.media.example/app/welcome", web.getStringExtra("web_url"))
        // Back from the ad page: the splash goes on to the home page at once.
        controller.pause().resume()
        // Resuming after the ad page starts the home page with the push Title as an extra and the
        // push url as its data.
        val home = nextStarted()
        assertEquals(HomePageActivity::class.java.name, home.component!!.className)
        assertEquals("金曲獎", home.getStringExtra("Title"))
        assertEquals(newsUrl, home.dataString)
        assertTrue(splash.isFinishing)

        // Started again while the settings are loaded (a tapped push): straight to the home page.
        launch("Title" to "頭條", "url" to newsUrl)
        // This is read without polling, so the home page must be started within setup when the
        // settings are already loaded.
        val again = shadowOf(app).nextStartedActivity
        assertEquals(HomePageActivity::class.java.name, again.component!!.className)
        assertEquals("頭條", again.getStringExtra("Title"))
    }

    @Test
    fun deniedNotificationsAndNoWelcomeAdStillLeadToTheHomePage() = withData("ads.json" to { "[]" }) {
        // With the permission denied, the splash asks for it.
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val splash = launch().get()
        // The phone asks the user, who denies.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(app).nextStartedActivity.action)
        val asked = shadowOf(splash).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), asked.requestedPermissions.toList())
        // Robolectric does not answer the request, so the denial is delivered by calling the
        // result callback directly.
        splash.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        assertEquals("您將收不到即時新聞通知及最新活動消息。", ShadowToast.getTextOfLatestToast())
        assertEquals(HomePageActivity::class.java.name, nextStarted().component!!.className)
        // The served ad list is empty, so the welcome image never gets a click listener.
        assertFalse(splash.findViewById<View>(R.id.vWelcomeImage).hasOnClickListeners())
    }

    @Test
    fun optionalUpdateAsksAndItsCancelLetsTheSplashGoOnOnce() = withData(version(80, "2")) {
        val splash = launch().get()
        val dialog = shownDialog()
        assertEquals("版本更新", dialog.title())
        assertTrue(dialog.findViewById<TextView>(android.R.id.message)!!.text.contains("Ver. 2.0.0"))
        // Because the dialog cannot be cancelled, only its buttons close it.
        assertFalse(shadowOf(dialog).isCancelable)
        val cancel = dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
        assertEquals("取消", cancel.text.toString())
        // The welcome ad's countdown has ticked once and stopped for the dialog; 取消 comes before its next tick.
        waitUntil { splash.findViewById<ImageView>(R.id.vWelcomeImage).drawable != null }
        cancel.performClick()
        // Ten idle seconds let the resumed countdown run out. The drained list of started
        // activities must then hold the home page exactly once, not once for 取消 and once for the
        // countdown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        val started = generateSequence { shadowOf(app).nextStartedActivity }.map { it.component!!.className }.toList()
        assertEquals(listOf(HomePageActivity::class.java.name), started)
    }

    @Test
    fun forcedUpdateOffersOnlyConfirmWhichOpensTheStorePage() = withData(version(80, "3")) {
        val splash = launch().get()
        val dialog = shownDialog()
        assertEquals("版本更新", dialog.title())
        // A forced update hides the negative button, leaving 確定 as the only choice.
        assertFalse(dialog.getButton(DialogInterface.BUTTON_NEGATIVE).isShown)
        val confirm = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
        assertEquals("確定", confirm.text.toString())
        confirm.performClick()
        val store = nextStarted()
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=${app.packageName}", store.dataString)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun failedBasicSettingShowsTheErrorDialogWhoseButtonRetries() {
        // The block returns the dialog that appears while the basic-setting request fails, so the
        // assertions run after withServerAt has returned.
        val dialog = withServerAt("http://127.0.0.1:1/") {
            launch()
            shownDialog()
        }
        assertEquals("錯誤", dialog.title())
        assertFalse(shadowOf(dialog).isCancelable)
        // The retry that 是 triggers runs after the block, and it has to reach the home page.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).apply { assertEquals("是", text.toString()) }.performClick()
        assertEquals(HomePageActivity::class.java.name, nextStarted().component!!.className)
    }
}
