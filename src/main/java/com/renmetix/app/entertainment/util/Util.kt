package com.renmetix.app.entertainment.util

import android.content.Context
import android.view.View
import androidx.annotation.DimenRes
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

object Util {

    /**
     * Keeps a page drawn behind the status bar clear of it: the view is padded at the top by the
     * status bar's height.
     */
    fun shinkStatusBarGap(view: View) {
        val top = view.paddingTop
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            val statusBar = insets.getInsets(WindowInsetsCompat.Type.statusBars())
            v.setPadding(v.paddingLeft, top + statusBar.top, v.paddingRight, v.paddingBottom)
            insets
        }
        ViewCompat.requestApplyInsets(view)
    }
}

/**
 * A dimension resource in pixels.
 */
fun screenViewDP(context: Context, @DimenRes id: Int): Int =
    context.resources.getDimensionPixelSize(id)
