package com.renmetix.app.entertainment

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.renmetix.app.entertainment.homepage.HomePageActivity
import com.renmetix.app.entertainment.splash.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The start command (README): Robolectric is the phone. It launches the app's launcher activity against the
 * stand-in server, follows the splash to the home page and prints what the home page shows.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        val home = launchToHome()
        println("Toolbar: " + (texts(home, R.id.vToolbarTitle).firstOrNull() ?: "the logo (vStarTitle)"))
        println("Bottom bar: " + texts(home, R.id.vBottomBarTitle))
        println("News tabs: " + texts(home, R.id.vTabTitle))
        println("First news: " + newsTitles(home).take(5))
    }

    companion object {
        /** Starts SplashActivity as the launcher would and returns the home page it opens, once news shows. */
        fun launchToHome(): Activity {
            val app = RuntimeEnvironment.getApplication()
            shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
            val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            Robolectric.buildActivity(SplashActivity::class.java, launch).setup()
            var next: Intent? = null
            waitUntil {
                next = shadowOf(app).nextStartedActivity
                next?.component?.className == HomePageActivity::class.java.name
            }
            val home = Robolectric.buildActivity(HomePageActivity::class.java, next).setup().get()
            waitUntil { newsTitles(home).isNotEmpty() }
            return home
        }

        fun newsTitles(activity: Activity) =
            texts(activity, R.id.vNewsTextViewTitle) + texts(activity, R.id.vDefaultNewsTextViewTitle)

        /** The texts of the shown TextViews with this id, in layout order. */
        fun texts(activity: Activity, id: Int): List<String> {
            val found = mutableListOf<String>()
            fun walk(view: View) {
                if (view.id == id && view is TextView && view.isShown) found += view.text.toString()
                if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
            }
            walk(activity.window.decorView)
            return found
        }
    }
}
