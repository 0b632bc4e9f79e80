/*
 * Shows four radio buttons for the font size and checks the one matching the stored index. On a
 * new choice it stores that index and sends FONT_CHANGE within this app's package. The stored
 * value is a property delegated to SharedPreferencesUtil in the settings preferences.
 */
package com.renmetix.app.entertainment.fontsize

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import com.renmetix.app.entertainment.R
import com.renmetix.app.entertainment.customView.CustomToolbar
import com.renmetix.app.entertainment.util.SharedPreferencesUtil
import com.renmetix.app.entertainment.util.StatusBarUtil
import com.renmetix.app.entertainment.util.Util

/**
 * Font size screen: small / normal / middle / large (FontSizeEnum order). A new choice is stored
 * as its index and announced with the FONT_CHANGE broadcast, so open lists and articles re-render.
 */
class FontSizeSettingActivity : AppCompatActivity() {

    /**
     * This is the stored font index. It defaults to 1, which is NORMAL in FontSizeEnum order.
     */
    private var fontSize: Int? by SharedPreferencesUtil(
        this, SharedPreferencesUtil._SP_SETTING, SharedPreferencesUtil.PREF_FontSize, 1
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_font_size_setting)
        Util.shinkStatusBarGap(findViewById<View>(R.id.vFontSizeLayout))

        findViewById<CustomToolbar>(R.id.vFontSizeToolbar).apply {
            setTitle(getString(R.string.font))
            menu.findItem(R.id.font_select)?.isVisible = false
        }

        // In FontSizeEnum order.
        val buttons = listOf<RadioButton>(
            findViewById(R.id.vFontSmall),
            findViewById(R.id.vFontDefault),
            findViewById(R.id.vFontMiddle),
            findViewById(R.id.vFontBig)
        )
        // A missing value falls back to NORMAL and an out-of-range one is clamped to 0..3. For
        // example, a stored 7 checks the large button instead of throwing.
        val current = (fontSize ?: FontSizeEnum.NORMAL.ordinal).coerceIn(0, FontSizeEnum.values().size - 1)
        buttons[current].isChecked = true

        // The listener is attached after the initial check, so restoring the stored choice
        // triggers no write and no broadcast.
        findViewById<RadioGroup>(R.id.vFontSizeGroup).setOnCheckedChangeListener { _, checkedId ->
            val index = buttons.indexOfFirst { it.id == checkedId }
            // indexOfFirst gives -1 for an id not in the list, and picking the index already
            // stored does nothing.
            if (index >= 0 && index != fontSize) {
                fontSize = index
                // setPackage limits delivery to receivers in this app.
                sendBroadcast(Intent(FontSizeChangeReceiver.FONT_CHANGE).setPackage(packageName))
            }
        }
    }

    override fun onStart() {
        super.onStart()
        StatusBarUtil.setStatusBar(window, R.color.black)
    }
}
