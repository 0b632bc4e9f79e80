/*
 * Tests the picture viewer in two ways: opened by a photo id from a photo link, and opened with an
 * article's image list passed in the starting intent. The album test reads its expected captions
 * from stubs/data/albums.json, so its checks follow that file's album 202 rather than fixed text.
 * Each test builds the activity with setup() and then polls with waitUntil, because the toolbar
 * title and the caption fill in only after the view model's load finishes.
 */
package com.renmetix.app.entertainment.picturelist

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.JsonParser
import com.renmetix.app.entertainment.R
import com.renmetix.app.entertainment.basicClass.BaseViewModel
import com.renmetix.app.entertainment.customView.CustomToolbar
import com.renmetix.app.entertainment.news.model.PictureModel
import com.renmetix.app.entertainment.picturelist.viewmodel.PictureContentViewModel
import com.renmetix.app.entertainment.util.IntentUtil
import com.renmetix.app.entertainment.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Job 15: the picture viewer, by photo id from the stand-in and from an article's images. */
@RunWith(RobolectricTestRunner::class)
class PictureContentActivityTest {
    /**
     * A getter rather than a stored value, so each use returns the application Robolectric set up
     * for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    private fun start(intent: Intent) = Robolectric.buildActivity(PictureContentActivity::class.java, intent).setup().get()

    /**
     * The toolbar title shows the pager position as "n / total", counting from one, and the tests
     * read it to learn which page is showing.
     */
    private fun title(activity: PictureContentActivity) = activity.findViewById<CustomToolbar>(R.id.vToolbar).toolbarTitle!!.text.toString()

    @Test
    fun albumByPhotoIdShowsCountCaptionAndShare() {
        val album = JsonParser.parseString(File("stubs/data/albums.json").readText()).asJsonArray
            .map { it.asJsonObject }.first { it["id"].asInt == 202 }
        val captions = album["photos"].asJsonArray.map { it.asJsonObject["imageText"].asString }
        IntentUtil.startUrl(app, "https://www.media.example/Photo.aspx?PhotoID=202")
        // Opening the link only records a started intent, and the viewer is then built from that
        // recorded intent, so the photo id has to travel through the link's handling.
        val activity = start(shadowOf(app).nextStartedActivity)
        val caption = activity.findViewById<TextView>(R.id.vImageDescribe)
        waitUntil { title(activity) == "1 / ${captions.size}" && caption.text == captions[0] }

        // Page index 2 is the third photo, so the title should read "3 / n" and the caption should
        // be captions[2]. Passing false makes the jump immediate instead of animated.
        activity.findViewById<ViewPager2>(R.id.vViewPager).setCurrentItem(2, false)
        waitUntil { title(activity) == "3 / ${captions.size}" && caption.text == captions[2] }

        val toolbar = activity.findViewById<CustomToolbar>(R.id.vToolbar)
        assertTrue(toolbar.menu.findItem(R.id.share).isVisible)
        toolbar.menu.performIdentifierAction(R.id.share, 0)
        // Sharing goes through a chooser, so the text to share sits in the chooser's EXTRA_INTENT
        // and not on the started intent itself.
        val shared = shadowOf(app).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("https://www.media.example/Photo.aspx?PhotoID=202", shared.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun aFailedFetchEndsLoadingWithTheErrorMessage() {
        // The view model is tested alone, without an activity. The fetch for id 999 is expected to
        // fail, and the test checks that loading still ends and the default message is posted.
        val content = PictureContentViewModel()
        content.fetchPhotoContent(999)
        waitUntil { content.isLoading.value == false }
        assertEquals(BaseViewModel.DEFAULT_ERROR_MESSAGE, content.errorMessage.value)
    }

    @Test
    fun articleImagesOpenAtTheTappedOneOrTheFirst() {
        val images = arrayListOf("red.png", "green.png", "blue.png").map { PictureModel("http://127.0.0.1/img/$it") }
        fun open(current: String) = start(Intent(app, PictureContentActivity::class.java).putExtras(Bundle().apply {
            putSerializable(PictureContentActivity.KEY_NEWS_CONTENT_IMAGE, ArrayList(images))
            putString(PictureContentActivity.KEY_CURRENT_NEWS_CONTENT_IMAGE, current)
        }))
        // The tapped image is the third of three, so the viewer opens on page index 2.
        val tapped = open(images[2].fullPictureUrl)
        waitUntil { title(tapped) == "3 / 3" }
        // An image that is not among them opens the first.
        val unknown = open("http://127.0.0.1/img/none.png")
        waitUntil { title(unknown) == "1 / 3" }
        // These PictureModel objects are built with only a URL, and the caption view is expected
        // to stay empty for them.
        assertTrue(unknown.findViewById<TextView>(R.id.vImageDescribe).text.isEmpty())
    }
}
