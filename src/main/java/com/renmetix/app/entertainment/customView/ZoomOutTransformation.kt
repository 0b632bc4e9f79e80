package com.renmetix.app.entertainment.customView

import android.view.View
import androidx.viewpager.widget.ViewPager
import kotlin.math.abs
import kotlin.math.max

/**
 * Pages shrink and fade as they move away from the centre.
 */
class ZoomOutTransformation : ViewPager.PageTransformer {

    override fun transformPage(page: View, position: Float) {
        when {
            position < -1 || position > 1 -> page.alpha = 0f
            else -> {
                val scale = max(MIN_SCALE, 1 - abs(position))
                val vMargin = page.height * (1 - scale) / 2
                val hMargin = page.width * (1 - scale) / 2
                page.translationX = if (position < 0) hMargin - vMargin / 2 else -hMargin + vMargin / 2
                page.scaleX = scale
                page.scaleY = scale
                page.alpha = MIN_ALPHA + (scale - MIN_SCALE) / (1 - MIN_SCALE) * (1 - MIN_ALPHA)
            }
        }
    }

    companion object {
        private const val MIN_SCALE = 0.85f
        private const val MIN_ALPHA = 0.5f
    }
}
