/*
 * A black toolbar with a back arrow, a share and font-size menu, and a centered, single-line, bold
 * white title view added as a child. Every constructor runs init, which builds all of this, so the
 * title view exists before any setter is called. The back arrow walks the context chain to the
 * hosting Activity and calls its back press. The share item reads the URL stored by setShareUrl,
 * so that setter must run first for sharing to do anything.
 */
package com.renmetix.app.entertainment.customView

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.renmetix.app.entertainment.R
import com.renmetix.app.entertainment.fontsize.FontSizeSettingActivity
import com.renmetix.app.entertainment.util.IntentUtil
import com.renmetix.app.entertainment.util.PhoneSizeUtil

class CustomToolbar : Toolbar {

    var toolbarTitle: TextView? = null
    /**
     * Stays empty until setShareUrl is called; while it is empty, tapping share only logs.
     */
    private var shareUrl = ""
    private val TAG = "CustomToolbar"


    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    private fun init() {
        navigationIcon = ContextCompat.getDrawable(context, R.drawable.ic_back)
        // The tap does nothing when no Activity wraps the context.
        setNavigationOnClickListener {
            getActivity(context)?.onBackPressed()
        }

        setBackgroundColor(ContextCompat.getColor(context, R.color.black))
        inflateMenu(R.menu.menu_news_content_toolbar)
        // Both known items return true, so the tap counts as handled even when share sends
        // nothing; any other id returns false.
        setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.share -> {
                    Log.d(TAG, "shareUrl: $shareUrl")
                    if (shareUrl.isNotEmpty()) {
                        IntentUtil.share(context, shareUrl)
                    }
                    return@setOnMenuItemClickListener true

                }
                R.id.font_select -> {
                    IntentUtil.intentToAnyPage(context, FontSizeSettingActivity::class.java)
                    return@setOnMenuItemClickListener true
                }
            }
            return@setOnMenuItemClickListener false
        }
        toolbarTitle = TextView(context)
        // Dividing the pixel size by the density turns the dimension back into dp for the DIP
        // unit: a dimension of 66px at density 3 gives 22dip. The !! throws if
        // PhoneSizeUtil.getInstance returns null.
        toolbarTitle?.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            context.resources.getDimensionPixelSize(R.dimen._22dp).toFloat() / PhoneSizeUtil.getInstance(context)!!.displayMetrics.density
        )
        toolbarTitle?.setTextColor(ContextCompat.getColor(context, R.color.white))
        toolbarTitle?.typeface = Typeface.DEFAULT_BOLD
        toolbarTitle?.gravity = Gravity.CENTER
        toolbarTitle?.maxLines = 1
        toolbarTitle?.ellipsize = TextUtils.TruncateAt.END

        // The title matches the parent's width but is narrowed from the end side by the margin set
        // below, so its centered text sits left of the toolbar's middle.
        val layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        layoutParams.gravity = Gravity.CENTER
        /**標題右側邊距**/
        layoutParams.marginEnd = context.resources.getDimensionPixelSize(R.dimen._150dp)
        toolbarTitle?.layoutParams = layoutParams
        toolbarTitle?.isSingleLine = true
        addView(toolbarTitle)

    }

    /**
     * Swaps in layout params without the end margin from init, so the title then centers across
     * the full width; an empty url leaves the share item inert.
     */
    fun setShareUrl(url: String) {
        val layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        layoutParams.gravity = Gravity.CENTER
        toolbarTitle?.layoutParams = layoutParams
        this.shareUrl = url
    }

    fun setTitle(title: String) {
        toolbarTitle?.text = title
    }

    fun setTitleColor(color: Int) {
        toolbarTitle?.setTextColor(ContextCompat.getColor(context, color))
    }

    /**
     * A later setToolbarColor call overwrites this icon with the brown back arrow.
     */
    fun setIcon(drawable: Int) {
        navigationIcon = ContextCompat.getDrawable(context, drawable)

    }

    /**
     * Here, as in setTitleColor, color is a color resource id resolved through ContextCompat, not
     * a packed ARGB value.
     */
    fun setToolbarColor(color: Int) {
        setBackgroundColor(ContextCompat.getColor(context, color))
        navigationIcon = ContextCompat.getDrawable(context, R.drawable.ic_back_brown)
    }

    /**
     * Follows ContextWrapper.baseContext until it reaches an Activity; a context that is not a
     * wrapper, or a null base, ends in null.
     */
    private fun getActivity(context: Context?): Activity? {
        if (context == null) {
            return null
        } else if (context is ContextWrapper) {
            return if (context is Activity) {
                context
            } else {
                getActivity(context.baseContext)
            }
        }
        return null
    }


}
