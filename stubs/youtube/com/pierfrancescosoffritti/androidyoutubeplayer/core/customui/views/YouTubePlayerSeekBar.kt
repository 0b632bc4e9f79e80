// Stand-in for the seek bar of android-youtube-player's custom-ui module, which the registry does not serve.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.customui.views

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.SeekBar

/** A seek bar a layout can hold; nothing in the app drives it. */
class YouTubePlayerSeekBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    init {
        addView(SeekBar(context), LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
    }
}
