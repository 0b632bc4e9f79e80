package com.renmetix.app.entertainment.customView

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

/**
 * The app's base pager (BannerViewPager builds on it); touch sharing with the list is left to
 * the NestedScrollableHost around it.
 */
open class CustomViewPager : ViewPager {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
}
