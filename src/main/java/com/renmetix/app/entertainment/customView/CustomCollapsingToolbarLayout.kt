package com.renmetix.app.entertainment.customView

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.appbar.CollapsingToolbarLayout

/**
 * Collapsing header of the settings page. It draws no title of its own: the page fades the
 * CustomToolbar's title in when the header is collapsed.
 */
class CustomCollapsingToolbarLayout : CollapsingToolbarLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        isTitleEnabled = false
    }
}
