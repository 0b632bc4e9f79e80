package com.renmetix.app.entertainment.customView

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * Keeps the proportions of its image: the height follows the width by the drawable's aspect
 * ratio (16:9 until an image is set).
 */
class ProportionImageView : AppCompatImageView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = measuredWidth
        if (width == 0) return
        val d = drawable
        val height = if (d != null && d.intrinsicWidth > 0 && d.intrinsicHeight > 0) {
            width * d.intrinsicHeight / d.intrinsicWidth
        } else {
            width * 9 / 16
        }
        setMeasuredDimension(width, height)
    }
}
