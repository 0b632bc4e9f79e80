/*
 * Drives the news app-widget receiver under Robolectric through its broadcasts, and reads what it
 * draws through the shadow AppWidgetManager's inflated view for the widget id. The test adds
 * widget 7, then polls with waitUntil until the header text and then the headline rows appear.
 * Along the way it checks the two unique WorkManager jobs, the hourly refresh and the one-off
 * refresh. It compares the shown titles with the headline entries of stubs/data/news.json and
 * checks that clicking one starts SplashActivity with that article's url. A DISABLED broadcast
 * must then leave both jobs cancelled and none enqueued.
 */
package com.renmetix.app.entertainment.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.work.NetworkType
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.google.gson.JsonParser
import com.renmetix.app.entertainment.splash.SplashActivity
import com.renmetix.app.entertainment.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.xmlpull.v1.XmlPullParser
import java.io.File
import java.util.concurrent.TimeUnit

/** The launcher's part: it binds a widget of the manifest's provider and sends the app-widget broadcasts. */
@RunWith(RobolectricTestRunner::class)
class NewsWidgetTest {
    private val app = RuntimeEnvironment.getApplication()
    private val provider = ComponentName(app, NewsWidgetReceiver::class.java)
    private val widgets = AppWidgetManager.getInstance(app)
    private lateinit var work: WorkManager

    @Before
    fun workManager() {
        work = WorkManager.getInstance(app)
    }

    /** Installs the provider as the system reads it from the manifest, binds a widget and sends ENABLED and UPDATE. */
    private fun addWidget(id: Int) {
        val receiver = app.packageManager.getReceiverInfo(provider, PackageManager.GET_META_DATA)
        val xml = receiver.loadXmlMetaData(app.packageManager, AppWidgetManager.META_DATA_APPWIDGET_PROVIDER)
        // Skips the document start and any other events up to the root element, so the attribute
        // read below comes from the provider tag; a missing initialLayout gives 0.
        while (xml.next() != XmlPullParser.START_TAG) continue
        shadowOf(widgets).addInstalledProvider(AppWidgetProviderInfo().also {
            it.provider = provider
            // Only initialLayout is taken from the XML, since the shadow inflates that layout for
            // getViewFor; every other provider field keeps its default.
            it.initialLayout = xml.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "initialLayout", 0)
        })
        shadowOf(widgets).bindAppWidgetId(id, provider)
        app.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_ENABLED).setComponent(provider))
        update(id)
    }

    private fun update(id: Int) = app.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
        .setComponent(provider).putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(id)))

    private fun shown(id: Int): List<TextView> {
        val found = mutableListOf<TextView>()
        // Depth-first walk that collects TextViews in layout order, so index 0 is the header and
        // later indexes are the rows.
        fun walk(v: View) {
            if (v is TextView) found += v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        // With no view bound for the id, the list stays empty instead of failing.
        shadowOf(widgets).getViewFor(id)?.let(::walk)
        return found
    }

    private fun texts(id: Int) = shown(id).map { it.text.toString() }

    /**
     * single() fails unless exactly one WorkInfo exists under the name, so a second enqueue under
     * the same name also breaks the test.
     */
    private fun unique(name: String) = work.getWorkInfosForUniqueWork(name).get().single()

    /**
     * Collapses every WorkInfo under the name into a set of states, so the checks below only ask
     * whether any entry is in a state.
     */
    private fun states(name: String) = work.getWorkInfosForUniqueWork(name).get().map { it.state }.toSet()

    @Test
    fun addedWidgetShowsTheHeadNewsAfterItsRefreshRunsHourlyAndRemovalCancelsBoth() {
        addWidget(7)
        waitUntil { texts(7).firstOrNull() == "最新消息" }
        val hourly = unique("news_widget_periodic_refresh")
        assertEquals(WorkInfo.State.ENQUEUED, hourly.state)
        assertTrue(hourly.tags.contains("news_widget_refresh"))
        assertEquals(NetworkType.CONNECTED, hourly.constraints.requiredNetworkType)
        assertEquals(TimeUnit.HOURS.toMillis(1), hourly.periodicityInfo!!.repeatIntervalMillis)
        // An initial delay equal to the interval keeps the hourly job from running at once, so the
        // first data on screen comes from the one-off refresh.
        assertEquals(TimeUnit.HOURS.toMillis(1), hourly.initialDelayMillis)

        // More than two texts means rows beyond the header have been drawn, not only a
        // placeholder.
        waitUntil { unique("news_widget_immediate_refresh").state == WorkInfo.State.SUCCEEDED && texts(7).size > 2 }
        val served = JsonParser.parseString(File("stubs/data/news.json").readText()).asJsonArray.map { it.asJsonObject }
        val heads = served.filter { it["headline"]?.asBoolean == true }.map { it["shortSlug"].asString }
        // drop(1) removes the header; containsAll checks membership only, not order or which five
        // headlines were picked.
        val titles = texts(7).drop(1)
        assertEquals(5, titles.size)
        assertTrue(titles.toString(), heads.containsAll(titles))

        // A headline opens its article through the splash.
        generateSequence<View>(shown(7)[1]) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, opened.component!!.className)
        // Maps the first shown title back to its newsID through shortSlug, so the expected url is
        // built from the same data file.
        val newsId = served.first { it["shortSlug"].asString == titles[0] }["newsID"].asInt
        assertEquals("https://www.media.example/News.aspx?NewsID=$newsId", opened.getStringExtra("url"))

        // Another update schedules a new one-off refresh; removing the last widget cancels it and the hourly one.
        update(7)
        // The earlier one-off job has already succeeded, so only a new ENQUEUED entry under the
        // name shows that UPDATE scheduled another.
        waitUntil { WorkInfo.State.ENQUEUED in states("news_widget_immediate_refresh") }
        app.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_DISABLED).setComponent(provider))
        // Polls until the DISABLED broadcast has left no job of either name enqueued and the
        // one-off job shows a CANCELLED entry.
        waitUntil {
            (states("news_widget_immediate_refresh") + states("news_widget_periodic_refresh"))
                .none { it == WorkInfo.State.ENQUEUED } && WorkInfo.State.CANCELLED in states("news_widget_immediate_refresh")
        }
        assertEquals(setOf(WorkInfo.State.CANCELLED), states("news_widget_periodic_refresh"))
    }
}
