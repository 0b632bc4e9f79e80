/*
 * Receives broadcasts and forwards only those whose action is FONT_CHANGE to a single listener. A
 * later setFontSizeChangeListener call replaces the earlier listener.
 */
package com.renmetix.app.entertainment.fontsize

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Tells its listener when the font size setting has changed (a FONT_CHANGE broadcast).
 */
class FontSizeChangeReceiver : BroadcastReceiver() {

    /**
     * Stays null until set, and broadcasts arriving before then are dropped.
     */
    private var mFontSizeChangeListener: FontSizeChangeListener? = null

    fun setFontSizeChangeListener(fontSizeChangeListener: FontSizeChangeListener) {
        this.mFontSizeChangeListener = fontSizeChangeListener
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent or any other action does nothing.
        if (intent?.action == FONT_CHANGE) {
            mFontSizeChangeListener?.onFontSizeChange()
        }
    }

    companion object {
        const val FONT_CHANGE: String = "com.renmetix.app.entertainment.FONT_CHANGE"
    }
}
