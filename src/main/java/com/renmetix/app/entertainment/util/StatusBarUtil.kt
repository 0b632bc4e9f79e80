/*
 * Sets the status bar colour from a colour resource and picks dark or light icons from that
 * colour's brightness.
 */
package com.renmetix.app.entertainment.util

import android.view.Window
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.view.WindowInsetsControllerCompat

object StatusBarUtil {

    /**
     * Colours the status bar; on a light colour its icons turn dark.
     */
    fun setStatusBar(window: Window, @ColorRes color: Int) {
        val statusColor = ContextCompat.getColor(window.context, color)
        @Suppress("DEPRECATION")
        window.statusBarColor = statusColor
        // Luminance runs from 0 to 1 and anything above 0.5 counts as light, so white (1.0) gets
        // dark icons and black (0.0) gets light icons.
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars =
            ColorUtils.calculateLuminance(statusColor) > 0.5
    }
}
