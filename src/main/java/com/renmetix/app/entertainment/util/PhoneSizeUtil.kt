/*
 * Gives the screen width in pixels from a Context's display metrics; getInstance returns null when
 * the Context is null.
 */
package com.renmetix.app.entertainment.util

import android.content.Context
import android.util.DisplayMetrics

class PhoneSizeUtil(context: Context) {

    val displayMetrics: DisplayMetrics = context.resources.displayMetrics

    val phoneWidth: Int
        get() = displayMetrics.widthPixels

    companion object {
        fun getInstance(context: Context?): PhoneSizeUtil? =
            context?.let { PhoneSizeUtil(it) }
    }
}
