/*
 * Checks three utilities. AESUtil must round trip with the key and IV from the served ad header,
 * DateUtil must format server dates in a pinned time zone, and FontSizeUtil must give sizes for
 * each stored font-size setting. A test changes the JVM's default zone, so the zone captured when
 * the instance is built is restored after each test.
 */
package com.renmetix.app.entertainment.util

import com.renmetix.app.entertainment.api.APIService
import com.renmetix.app.entertainment.fontsize.FontSizeEnum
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
        // blockingGet waits synchronously for the stub server's basic setting. adCode serves as
        // the key and adSizeScale as the IV.
        val header = APIService.getBasicSetting().blockingGet().adContentHeader
        val token = AESUtil.encrypt(header.adModeName, header.adCode, header.adSizeScale)
        assertEquals(header.adModeName, AESUtil.decrypt(token, header.adCode, header.adSizeScale))
        // Base64.DEFAULT wraps every 76 characters: a header value must stay on one line.
        val long = header.adModeName.repeat(8)
        val longToken = AESUtil.encrypt(long, header.adCode, header.adSizeScale)
        assertFalse(longToken.contains('\n'))
        assertEquals(long, AESUtil.decrypt(longToken, header.adCode, header.adSizeScale))
        // Passing the IV value as the key must fail, either with an exception in the
        // GeneralSecurityException family or with wrong plaintext.
        assertThrows(GeneralSecurityException::class.java) {
            AESUtil.decrypt(token, header.adSizeScale, header.adSizeScale)
        }
    }

    @Test
    fun videoDatesFromTheServerReadAsTheAppShowsThem() {
        // Taipei is UTC+8, so 20:00 UTC on 15 May shows as 04:00 on 16 May.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Taipei"))
        // Video list: UTC shifted to the device zone, either served form; anything else shows nothing.
        assertEquals("2025/05/16 04:00", DateUtil.getNewsListVideoData("2025-05-15T20:00:00Z"))
        // The slash form without a zone is also read as UTC, since it shifts like the ISO form.
        assertEquals("2025/05/16 04:00", DateUtil.getNewsListVideoData("2025/05/15 20:00:00"))
        assertEquals("", DateUtil.getNewsListVideoData("2025/05/15"))
        // News-list video block, programs and live page: the clock time as served, no shift.
        assertEquals("2025/05/15 20:00", DateUtil.dateFormat("2025-05-15T20:00:00Z"))
        assertEquals("", DateUtil.dateFormat(""))
    }

    @Test
    fun eachStoredFontSizeGivesItsTextSize() {
        assertEquals(FontSizeEnum.NORMAL, FontSizeUtil.getFontSizeType(app))
        // Assigning to this delegated property writes the font-size preference that FontSizeUtil
        // reads.
        var stored by SharedPreferencesUtil(app, SharedPreferencesUtil._SP_SETTING, SharedPreferencesUtil.PREF_FontSize, 1)
        val sizes = FontSizeEnum.values().map { size ->
            stored = size.ordinal
            assertEquals(size, FontSizeUtil.getFontSizeType(app))
            FontSizeUtil.getNewsListTitleSize(app) to FontSizeUtil.getNewsContentContentSize(app)
        }
        // From one size to the next, the title size rises by 2, and the content size always stays
        // 2 above it.
        assertEquals(listOf(18f to 20f, 20f to 22f, 22f to 24f, 24f to 26f), sizes)
    }
}
