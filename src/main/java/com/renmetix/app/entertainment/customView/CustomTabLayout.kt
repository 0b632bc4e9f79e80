/*
 * Sets the scrollable tab minimum width to one eighteenth of the phone width reported by
 * PhoneSizeUtil, by writing a private TabLayout field through reflection.
 */
package com.renmetix.app.entertainment.customView

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.tabs.TabLayout
import com.renmetix.app.entertainment.util.PhoneSizeUtil

class CustomTabLayout(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
): TabLayout(context, attrs, defStyleAttr) {
    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

    init {
        initTabWidth(context)
    }

    private fun initTabWidth(context: Context) {
        //tab 寬度
        val width = PhoneSizeUtil.getInstance(context)?.phoneWidth?.div(18)
        // Any failure, including a missing field or a null width, is swallowed and the default
        // minimum width stays; a width of 1080 gives 60.
        try {
            val field = TabLayout::class.java.getDeclaredField("mScrollableTabMinWidth")
            field.isAccessible = true
            field.set(this, width)
        } catch (_: Exception) {
        }
    }
}
