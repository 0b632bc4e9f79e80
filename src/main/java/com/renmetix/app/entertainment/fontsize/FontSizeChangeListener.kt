/*
 * Callback FontSizeChangeReceiver calls when a FONT_CHANGE broadcast arrives.
 */
package com.renmetix.app.entertainment.fontsize

interface FontSizeChangeListener {
    fun onFontSizeChange()
}
