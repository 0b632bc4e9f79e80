/*
 * Lets a list's vertical scrolling be switched on and off: canScrollVertically is true only while
 * the last setScrollEnabled call passed true and the base manager can scroll.
 */
package com.renmetix.app.entertainment.videolist

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * A vertical list whose scrolling can be switched off.
 */
class CustomGridLayoutManager(context: Context) : LinearLayoutManager(context) {
    private var isScrollEnabled = true

    fun setScrollEnabled(flag: Boolean) {
        isScrollEnabled = flag
    }

    override fun canScrollVertically(): Boolean = isScrollEnabled && super.canScrollVertically()
}
