/*
 * Drives the app's FirebaseMessage service the way FCM does. Each delivery builds a new service
 * and hands it a RECEIVE intent carrying the data pairs on another thread. The test then waits,
 * with the main looper running, until the notification manager's shadow holds a posted
 * notification. The assertions read the notification's channel, texts, large icon and big picture.
 * The first test replays the saved content intent to follow a tap through splash, home and the
 * article page. Before each test, notification permission is granted and the settings and ad data
 * in TempData are reset, so every test starts like a new process.
 */
package com.renmetix.app.entertainment.firebase

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.graphics.Bitmap
import androidx.core.app.NotificationCompat
import com.renmetix.app.entertainment.R
import com.renmetix.app.entertainment.TestSETEApplication.Companion.server
import com.renmetix.app.entertainment.ad.TempData
import com.renmetix.app.entertainment.homepage.HomePageActivity
import com.renmetix.app.entertainment.newscontent.NewsContentActivity
import com.renmetix.app.entertainment.splash.SplashActivity
import com.renmetix.app.entertainment.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import kotlin.concurrent.thread

/** The push service's part: FCM hands each message to the app's messaging service on a worker thread. */
@RunWith(RobolectricTestRunner::class)
class FirebaseMessageTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * This is a getter, so each read asks the shadow again and sees notifications posted since the
     * last read.
     */
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
    private val newsUrl = "https://www.media.example/News.aspx?NewsID=1003"

    @Before
    fun freshProcess() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        TempData.basicSettingModel = null
        TempData.allAdData = ArrayList()
    }

    private fun deliver(vararg data: Pair<String, String>) {
        val service = Robolectric.buildService(FirebaseMessage::class.java).create().get()
        val message = Intent("com.google.android.c2dm.intent.RECEIVE")
            .putExtra("google.message_id", "m${System.nanoTime()}").putExtra("from", "/topics/seteapp_android")
        data.forEach { message.putExtra(it.first, it.second) }
        // handleIntent runs off the main thread, as under FCM, and join returns only once it has
        // finished.
        thread { service.handleIntent(message) }.join()
    }

    private fun posted(): Notification {
        // single() fails if more than one notification was posted. The third test relies on this
        // to prove that its notification-only message added none.
        waitUntil { notifications.isNotEmpty() }
        return notifications.single()
    }

    private fun Notification.picture() = extras.get(NotificationCompat.EXTRA_PICTURE) as Bitmap?

    @Test
    fun pushWithIconShowsThePictureAndItsTapOpensTheArticleThroughSplashAndHome() {
        // The icon URL starts with the test server's base URL, so the picture is served locally.
        // The server logs the request as "GET /" followed by the host and path.
        deliver("Title" to "綜藝節目收視創新高", "ProjectTitle" to "綜藝快報", "PushType" to "news", "url" to newsUrl,
            "PushICON" to server.baseUrl + "img.media.example/images/1003/red.png")
        val n = posted()
        assertEquals("SETEChannelId", n.channelId)
        assertEquals("綜藝快報", n.extras.getCharSequence(NotificationCompat.EXTRA_TITLE))
        assertEquals("綜藝節目收視創新高", n.extras.getCharSequence(NotificationCompat.EXTRA_TEXT))
        assertNotNull(n.getLargeIcon())
        assertEquals(320 to 180, n.picture()!!.let { it.width to it.height })

        // The tap: the system starts what the notification's intent names.
        val tap = shadowOf(n.contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, tap.component!!.className)
        Robolectric.buildActivity(SplashActivity::class.java, tap).setup()
        var home: Intent? = null
        // Each read of nextStartedActivity removes one intent from the queue. The loop keeps
        // reading until the removed intent is the home page, and anything started before it is
        // dropped.
        waitUntil { home = shadowOf(app).nextStartedActivity; home?.component?.className == HomePageActivity::class.java.name }
        // The push url travels unchanged from the tap through the splash to home.
        assertEquals(newsUrl, home!!.getStringExtra("url"))
        Robolectric.buildActivity(HomePageActivity::class.java, home).setup()
        var article: Intent? = null
        // Home, built from that intent, starts the article itself, taking the news id 1003 from
        // NewsID=1003 in the url.
        waitUntil { article = shadowOf(app).nextStartedActivity; article != null }
        assertEquals(NewsContentActivity::class.java.name, article!!.component!!.className)
        assertEquals(1003, article!!.getIntExtra(NewsContentActivity.KEY_NEWS_ID, 0))
    }

    @Test
    fun browserPushWithoutIconIsPostedAtOnceAndCarriesItsOpenType() {
        val page = "https://www.example.org/event?id=5"
        deliver("Title" to "抽獎活動", "PushType" to "url", "OpenType" to "Browser", "url" to page)
        val n = posted()
        // With no ProjectTitle, the title falls back to the app name.
        assertEquals(app.getString(R.string.app_name), n.extras.getCharSequence(NotificationCompat.EXTRA_TITLE))
        assertNull(n.getLargeIcon())
        val tap = shadowOf(n.contentIntent).savedIntent
        // The Browser open type makes the tap itself an ACTION_VIEW of the url, and the push's
        // extras are kept on it.
        assertEquals(Intent.ACTION_VIEW, tap.action)
        assertEquals(page, tap.dataString)
        assertEquals("Browser", tap.getStringExtra("OpenType"))
        assertEquals("url", tap.getStringExtra("PushType"))
    }

    @Test
    fun iconThatDoesNotLoadStillPostsThePlainNotificationAndANotificationOnlyMessagePostsNothing() {
        // This message has only gcm.notification keys and no data pairs, so it must post nothing;
        // posted()'s single() checks that.
        deliver("gcm.notification.title" to "系統通知", "gcm.notification.body" to "內文")
        // The server has no such path, so the picture fetch fails.
        deliver("Title" to "新聞", "url" to newsUrl, "PushICON" to server.baseUrl + "img.media.example/no/such.png")
        val n = posted()
        assertEquals("新聞", n.extras.getCharSequence(NotificationCompat.EXTRA_TEXT))
        assertNull(n.getLargeIcon())
        assertNull(n.picture())
        // This proves the fetch was tried, so the plain notification comes after a failed load,
        // not from a skipped one.
        assertTrue(server.requests.any { it.startsWith("GET /img.media.example/no/such.png") })
    }
}
