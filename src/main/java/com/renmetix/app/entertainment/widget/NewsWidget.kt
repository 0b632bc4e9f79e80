/*
 * Draws a home-screen widget with Glance from one string in the widget state. toState packs up to
 * NEWS_COUNT headlines into that string under KEY_NEWS, and fromState unpacks it into (url, title)
 * pairs each time provideGlance renders. Content shows a tappable title line, a loading line while
 * there are no pairs, and one text of up to two lines per headline. Every tap starts
 * SplashActivity; a headline's Intent also carries its URL.
 */
package com.renmetix.app.entertainment.widget

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.glance.GlanceId
import androidx.glance.GlanceModifier
import androidx.glance.action.clickable
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.action.actionStartActivity
import androidx.glance.appwidget.provideContent
import androidx.glance.background
import androidx.glance.currentState
import androidx.glance.layout.Column
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.padding
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import com.renmetix.app.entertainment.firebase.FirebaseMessage
import com.renmetix.app.entertainment.news.model.BaseNewsModel
import com.renmetix.app.entertainment.splash.SplashActivity

/**
 * 最新消息: a title line and the latest headlines that NewsWidgetRefreshWorker stores in the widget state.
 * A headline opens its article through the splash, as a push does; the title line opens the app.
 */
class NewsWidget : GlanceAppWidget() {

    companion object {
        const val NEWS_COUNT = 5
        val KEY_NEWS = stringPreferencesKey("news_widget_news")

        // One "url<TAB>title" line per headline.
        fun toState(news: List<BaseNewsModel>): String =
            news.take(NEWS_COUNT).joinToString("\n") { "${it.url}\t${it.shortSlug.replace('\n', ' ')}" }

        /**
         * Only lines whose tab comes after the first character count, so each pair has a non-empty
         * url; the title is the rest of the line, tabs included. Example: "u\tHot news" gives
         * ("u", "Hot news"), while "\tHot news", a line with no tab, and a null state give
         * nothing.
         */
        fun fromState(saved: String?): List<Pair<String, String>> =
            saved.orEmpty().lines().mapNotNull { line ->
                val tab = line.indexOf('\t')
                if (tab > 0) line.substring(0, tab) to line.substring(tab + 1) else null
            }
    }

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        // currentState is read inside the content, so each widget update renders whatever state is
        // stored at that moment.
        provideContent {
            Content(context, fromState(currentState(KEY_NEWS)))
        }
    }

    @Composable
    private fun Content(context: Context, news: List<Pair<String, String>>) {
        val textColor = ColorProvider(Color(0xFF333333))
        Column(modifier = GlanceModifier.fillMaxSize().background(Color.White).padding(12.dp)) {
            Text(
                text = "最新消息",
                style = TextStyle(color = ColorProvider(Color.Black), fontSize = 16.sp, fontWeight = FontWeight.Bold),
                modifier = GlanceModifier.fillMaxWidth().clickable(actionStartActivity(openApp(context)))
            )
            // Also shown when the stored state holds no valid line.
            if (news.isEmpty()) {
                Text(text = "載入中…", style = TextStyle(color = textColor, fontSize = 14.sp),
                    modifier = GlanceModifier.padding(top = 8.dp))
            }
            news.forEach { (url, title) ->
                Text(
                    text = title,
                    maxLines = 2,
                    style = TextStyle(color = textColor, fontSize = 14.sp),
                    modifier = GlanceModifier.fillMaxWidth().padding(top = 8.dp)
                        .clickable(actionStartActivity(openArticle(context, url)))
                )
            }
        }
    }

    private fun openApp(context: Context): Intent =
        Intent(context, SplashActivity::class.java).apply {
            // NEW_TASK lets the widget's host, which is not an activity of this app, start the
            // splash. CLEAR_TOP clears the activities above an existing splash in that task.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        }

    // The splash hands the url extra to the home page, which routes it like a push.
    private fun openArticle(context: Context, url: String): Intent =
        openApp(context).apply {
            putExtra(FirebaseMessage.KEY_URL, url)
            // The url also goes in as data, which IntentUtil.pushIntent reads when the url extra
            // is missing. It also makes each headline's Intent differ under Intent.filterEquals,
            // which ignores extras.
            data = Uri.parse(url)
        }
}
