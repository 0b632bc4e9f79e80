/*
 * Sizes a pager to its tallest page: each child is measured with an unconstrained height, the
 * largest result is passed on as an exact height, and two pages on each side stay attached so they
 * count too.
 */
package com.renmetix.app.entertainment.customView

import android.content.Context
import android.util.AttributeSet
import android.view.View

class BannerViewPager : CustomViewPager {
    constructor(context: Context) : super(context) {
        offscreenPageLimit = 2
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        offscreenPageLimit = 2
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var height = 0
        for (i in 0 until childCount) {
            val child: View = getChildAt(i)
            child.measure(
                widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            )
            val h: Int = child.measuredHeight
            // Children of 120 and 180 px give a pager height of 180; with no children it is 0.
            if (h > height) height = h
        }
        val newHeightMeasureSpec: Int = MeasureSpec.makeMeasureSpec(
            height,
            MeasureSpec.EXACTLY
        )
        super.onMeasure(widthMeasureSpec, newHeightMeasureSpec)
    }
}
