package com.renmetix.app.entertainment.util

import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import com.renmetix.app.entertainment.api.APIService
import com.renmetix.app.entertainment.fontsize.FontSizeChangeListener
import com.renmetix.app.entertainment.fontsize.FontSizeChangeReceiver
import com.renmetix.app.entertainment.fontsize.FontSizeEnum
import com.renmetix.app.entertainment.layoutType.LayoutTypeChangeListener
import com.renmetix.app.entertainment.layoutType.LayoutTypeChangeReceiver
import com.renmetix.app.entertainment.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.security.GeneralSecurityException
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class UtilitiesTest {
    private val app = RuntimeEnvironment.getApplication()
    private val zone = TimeZone.getDefault()

    @After
    fun restoreZone() = TimeZone.setDefault(zone)

    @Test
    fun bearerTokenMadeWithTheServedKeyAndIvDecryptsBackOnOneLineAndAWrongKeyFails() {
        val header = APIService.getBasicSetting().blockingGet().adContentHeader
        val token = AESUtil.encrypt(header.adModeName, header.adCode, header.adSizeScale)
        assertEquals(header.adModeName, AESUtil.decrypt(token, header.adCode, header.adSizeScale))
        // Base64.DEFAULT wraps every 76 characters: a header value must stay on one line.
        val long = header.adModeName.repeat(8)
        val longToken = AESUtil.encrypt(long, header.adCode, header.adSizeScale)
        assertFalse(longToken.contains('\n'))
        assertEquals(long, AESUtil.decrypt(longToken, header.adCode, header.adSizeScale))
        assertThrows(GeneralSecurityException::class.java) {
            AESUtil.decrypt(token, header.adSizeScale, header.adSizeScale)
        }
    }

    @Test
    fun videoDatesFromTheServerReadAsTheAppShowsThem() {
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Taipei"))
        // Video list: UTC shifted to the device zone, either served form; anything else shows nothing.
        assertEquals("2025/05/16 04:00", DateUtil.getNewsListVideoData("2025-05-15T20:00:00Z"))
        assertEquals("2025/05/16 04:00", DateUtil.getNewsListVideoData("2025/05/15 20:00:00"))
        assertEquals("", DateUtil.getNewsListVideoData("2025/05/15"))
        // News-list video block, programs and live page: the clock time as served, no shift.
        assertEquals("2025/05/15 20:00", DateUtil.dateFormat("2025-05-15T20:00:00Z"))
        assertEquals("", DateUtil.dateFormat(""))
    }

    @Test
    fun eachStoredFontSizeGivesItsTextSize() {
        assertEquals(FontSizeEnum.NORMAL, FontSizeUtil.getFontSizeType(app))
        var stored by SharedPreferencesUtil(app, SharedPreferencesUtil._SP_SETTING, SharedPreferencesUtil.PREF_FontSize, 1)
        val sizes = FontSizeEnum.values().map { size ->
            stored = size.ordinal
            assertEquals(size, FontSizeUtil.getFontSizeType(app))
            FontSizeUtil.getNewsListTitleSize(app) to FontSizeUtil.getNewsContentContentSize(app)
        }
        assertEquals(listOf(18f to 20f, 20f to 22f, 22f to 24f, 24f to 26f), sizes)
    }

    @Test
    fun fontAndLayoutBroadcastsReachTheirListenersAndOtherActionsDoNot() {
        val heard = mutableListOf<String>()
        val font = FontSizeChangeReceiver().apply {
            setFontSizeChangeListener(object : FontSizeChangeListener {
                override fun onFontSizeChange() { heard += "font" }
            })
        }
        val layout = LayoutTypeChangeReceiver().apply {
            setLayoutTypeChangeListener(object : LayoutTypeChangeListener {
                override fun onLayoutTypeChange() { heard += "layout" }
            })
        }
        // Registered as the lists register them; sent as the font screen and the settings list send them.
        ContextCompat.registerReceiver(app, font, IntentFilter(FontSizeChangeReceiver.FONT_CHANGE), ContextCompat.RECEIVER_EXPORTED)
        ContextCompat.registerReceiver(app, layout, IntentFilter(LayoutTypeChangeReceiver.LAYOUT_CHANGE), ContextCompat.RECEIVER_EXPORTED)
        app.sendBroadcast(Intent(FontSizeChangeReceiver.FONT_CHANGE).setPackage(app.packageName))
        app.sendBroadcast(Intent("com.renmetix.app.entertainment.Layout_CHANGE"))
        waitUntil { heard.size == 2 }
        assertEquals(listOf("font", "layout"), heard)
        font.onReceive(app, Intent("com.renmetix.app.entertainment.OTHER"))
        layout.onReceive(app, Intent("com.renmetix.app.entertainment.layout_change"))
        assertEquals(2, heard.size)
    }
}
