/*
 * Tests sign-in, the profile and logout from the settings page, with the test server acting as the
 * sign-in server. The member icon starts a browser at the login URL. The test follows that URL
 * itself to read the 302 redirect, then delivers the redirect to the activity the manifest
 * resolves for it. LoginResultActivity then has to store a token and a member profile, finish, and
 * start the page the login goes back to. The helpers openSettings, nextStarted, text, rows,
 * tapRow, prefs and idle come from the setting package. Each test starts logged out by clearing
 * the member profile and the back page in TempData.
 */
package com.renmetix.app.entertainment.member

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renmetix.app.entertainment.R
import com.renmetix.app.entertainment.TestSETEApplication
import com.renmetix.app.entertainment.ad.TempData
import com.renmetix.app.entertainment.customView.CustomTextInputLayout
import com.renmetix.app.entertainment.customView.CustomToolbar
import com.renmetix.app.entertainment.member.model.LoginBackPage
import com.renmetix.app.entertainment.setting.SettingActivity
import com.renmetix.app.entertainment.setting.app
import com.renmetix.app.entertainment.setting.idle
import com.renmetix.app.entertainment.setting.nextStarted
import com.renmetix.app.entertainment.setting.openSettings
import com.renmetix.app.entertainment.setting.prefs
import com.renmetix.app.entertainment.setting.rows
import com.renmetix.app.entertainment.setting.tapRow
import com.renmetix.app.entertainment.setting.text
import com.renmetix.app.entertainment.util.SharedPreferencesUtil
import com.renmetix.app.entertainment.waitUntil
import com.renmetix.app.settools.api.BaseApiService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.net.HttpURLConnection
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class MemberTest {

    @Before
    fun loggedOut() {
        TempData.mMemberProfile = null
        TempData.loginBackPage = LoginBackPage()
    }

    /** Taps the member icon of the settings page and does what the browser would: follows the sign-in URL to its redirect. */
    private fun signIn(settings: SettingActivity): LoginResultActivity {
        settings.findViewById<View>(R.id.vMemberIcon).performClick()
        val browse = nextStarted()!!
        assertEquals(Intent.ACTION_VIEW, browse.action)
        assertEquals(BaseApiService.keycloakLoginUrl, browse.dataString)
        val auth = URL(browse.dataString).openConnection() as HttpURLConnection
        // Redirects are not followed, so the Location header, which holds the app's callback with
        // the code, can be read.
        auth.instanceFollowRedirects = false
        assertEquals(302, auth.responseCode)
        // CATEGORY_BROWSABLE is added as a browser would add it, so the manifest's filter matches.
        return deliver(Intent(Intent.ACTION_VIEW, Uri.parse(auth.getHeaderField("Location"))).addCategory(Intent.CATEGORY_BROWSABLE))
    }

    /** The redirect goes to the activity the manifest's filter names. */
    private fun deliver(redirect: Intent): LoginResultActivity {
        // resolveActivity matches the intent against the manifest's filters, and !! fails the test
        // if none matches.
        redirect.setClassName(app, app.packageManager.resolveActivity(redirect, 0)!!.activityInfo.name)
        return Robolectric.buildActivity(LoginResultActivity::class.java, redirect).setup().get()
    }

    /** Signs in from a new settings page and returns the intent of the page the login goes back to. */
    private fun signedIn(): Intent {
        val login = signIn(openSettings().get())
        var back: Intent? = null
        // nextStarted gives null until something has started, so the test waits for the login to
        // start its back page.
        waitUntil { back = nextStarted(); back != null }
        assertTrue(login.isFinishing)
        return back!!
    }

    private fun clip() = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text.toString()

    @Test
    fun signInShowsTheMemberInSettingsAndTheProfile() {
        val back = signedIn()
        assertEquals(SettingActivity::class.java.name, back.component!!.className)
        // The sign-in stores the app's token in the _SP_TOKEN preferences.
        assertNotNull(prefs(SharedPreferencesUtil._SP_TOKEN).getString(SharedPreferencesUtil.PREF_SeteToken, null))
        val member = TempData.mMemberProfile!!.getObject
        assertEquals("王小明", member.userName)

        val s = openSettings(back).get()
        assertEquals(listOf("王小明"), text(s, R.id.vMemberName))
        assertEquals("王小明", s.findViewById<CustomToolbar>(R.id.vSettingToolbar).toolbarTitle!!.text.toString())
        assertEquals(listOf("30"), text(s, R.id.vMemberCoins))
        // The event number is the member id times 3 plus 3; for example, an id of 12 gives "39".
        val eventId = "${member.id * 3 + 3}"
        assertEquals(listOf("活動序號 : $eventId"), text(s, R.id.vMemberEventNumber))
        assertTrue("登出" in rows(s))
        s.findViewById<View>(R.id.vMemberSerialNumberLayout).performClick()
        assertEquals(eventId, clip())
        assertEquals("活動序號複製成功", ShadowToast.getTextOfLatestToast())

        s.findViewById<View>(R.id.vMemberIcon).performClick()
        val profile = Robolectric.buildActivity(MemberProfileActivity::class.java, nextStarted()).setup().get()
        val list = profile.findViewById<RecyclerView>(R.id.vMemberProfileList)
        waitUntil { list.adapter?.itemCount == 8 }
        // rowAt scrolls and then idles the looper, so the row is bound before its holder is read.
        fun rowAt(i: Int): View { list.scrollToPosition(i); idle(); return list.findViewHolderForAdapterPosition(i)!!.itemView }
        // Rows 1 to 5 are the input fields, each read as hint=text. Row 6 holds the edit link and
        // row 7 opens the QR dialog.
        val fields = (1..5).map { i -> rowAt(i).findViewById<CustomTextInputLayout>(R.id.vInputLayout).let { "${it.hint}=${it.editText!!.text}" } }
        assertEquals(listOf("暱稱=王小明", "電子信箱=xiaoming@mail.example", "性別=男", "生日=1990-01-01", "手機號碼=0912345678"), fields)
        rowAt(6).findViewById<View>(R.id.vEditMemberInfo).performClick()
        assertEquals("https://member.app.example/Member/Account/UserUpdate", nextStarted()!!.dataString)

        // Row 7 opens a dialog showing the member's subId with a QR image, and its copy button
        // puts the subId on the clipboard.
        rowAt(7).performClick()
        val qr = ShadowDialog.getLatestDialog()
        assertEquals("會員編號：${member.subId}", qr.findViewById<TextView>(R.id.vMemberId).text.toString())
        assertNotNull(qr.findViewById<ImageView>(R.id.vMemberIcQRCode).drawable)
        qr.findViewById<View>(R.id.vCopy).performClick()
        assertEquals(member.subId, clip())
        assertEquals("會員編號複製成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun logoutClearsTheSessionAndTellsTheSignInServer() {
        val back = signedIn()
        TempData.mMemberProfile = null // as after a restart: only the stored tokens remain
        val c = openSettings(back)
        // With no profile in memory, settings fetches it again from the stored tokens. The coins
        // appear once that fetch returns.
        waitUntil { text(c.get(), R.id.vMemberCoins) == listOf("30") }
        assertEquals(listOf("王小明"), text(c.get(), R.id.vMemberName))

        tapRow(c.get(), "登出")
        val again = nextStarted()!!
        assertEquals(SettingActivity::class.java.name, again.component!!.className)
        // Logout empties the token preferences entirely and restarts settings.
        assertTrue(prefs(SharedPreferencesUtil._SP_TOKEN).all.isEmpty())
        assertNull(TempData.mMemberProfile)
        // The logout POST to the sign-in server is sent in the background, so the test waits for
        // it.
        waitUntil { TestSETEApplication.server.requests.any { it.startsWith("POST /auth.media.example/realms/sete/protocol/openid-connect/logout") } }

        // The restarted settings intent is delivered to the same controller, which should then
        // show the logged-out state.
        c.newIntent(again)
        waitUntil { "登出" !in rows(c.get()) }
        assertEquals(listOf("尚未登入"), text(c.get(), R.id.vMemberName))
        assertEquals("尚未登入", c.get().findViewById<CustomToolbar>(R.id.vSettingToolbar).toolbarTitle!!.text.toString())
        assertTrue(text(c.get(), R.id.vMemberEventNumber).isEmpty())
    }

    @Test
    fun aRefusedSignInOrABadCodeLogsOutWithAToast() {
        // The user refuses on the sign-in page; the browser delivers the redirect with the error.
        openSettings().get().findViewById<View>(R.id.vMemberIcon).performClick()
        assertEquals(BaseApiService.keycloakLoginUrl, nextStarted()!!.dataString)
        // The redirect carries an error instead of a code. The toast shows the error text, and
        // settings is started again.
        val denied = deliver(Intent(Intent.ACTION_VIEW, Uri.parse("seteapp://login?error=access_denied")))
        waitUntil { denied.isFinishing }
        assertEquals("access_denied", ShadowToast.getTextOfLatestToast())
        assertEquals(SettingActivity::class.java.name, nextStarted()!!.component!!.className)

        // The server refuses this code. The toast shows the HTTP 400 message, and no profile is
        // kept.
        val badCode = deliver(Intent(Intent.ACTION_VIEW, Uri.parse("seteapp://login?code=expired")))
        waitUntil { badCode.isFinishing }
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("HTTP 400"))
        assertNull(TempData.mMemberProfile)
    }
}
