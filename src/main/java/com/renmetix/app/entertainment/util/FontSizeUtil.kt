/*
 * Maps the user's stored font-size setting to text sizes for news and program screens. Each getter
 * reads the setting through getFontSizeType and picks one of four dimension resources for the
 * matching FontSizeEnum constant. It then divides that resource's whole-pixel size by the screen
 * density from PhoneSizeUtil, which gives a float in dp units. Nothing is cached, so every call
 * reads the preference and the resources again, and a changed setting takes effect on the next
 * call. The getters differ only in which resources they pick, and within each the resource names
 * step by two between adjacent levels.
 */
package com.renmetix.app.entertainment.util

import android.content.Context
import com.renmetix.app.entertainment.R
import com.renmetix.app.entertainment.fontsize.FontSizeEnum

/**
 * Holds no state of its own; every input comes from the Context passed to each call.
 */
object FontSizeUtil {

    /**
     * Sizes for news list item titles. getDimensionPixelSize rounds to whole pixels before the
     * division, so the result equals the resource's dp value only when dp times density is whole:
     * at density 2.0, a 20dp resource gives 40 px and 40 / 2.0 returns 20.0.
     */
    fun getNewsListTitleSize(context: Context): Float {
        // The !! turns a null from PhoneSizeUtil.getInstance into a NullPointerException, so
        // callers need a Context for which it returns an instance.
        val phoneSizeUtil = PhoneSizeUtil.getInstance(context)!!
        // density is pixels per dp, so dividing a pixel size by it converts back to dp.
        val density = phoneSizeUtil.displayMetrics.density
        val fontSizeType = getFontSizeType(context)
        // This when has no else branch and is used as a value, so it compiles only while
        // FontSizeEnum has exactly these four constants. Adding a constant breaks every getter
        // here until each gets a branch.
        return when (fontSizeType) {
            FontSizeEnum.SMALL -> context.resources.getDimensionPixelSize(R.dimen._18dp) / density
            FontSizeEnum.NORMAL -> context.resources.getDimensionPixelSize(R.dimen._20dp) / density
            FontSizeEnum.MIDDLE -> context.resources.getDimensionPixelSize(R.dimen._22dp) / density
            FontSizeEnum.LARGE -> context.resources.getDimensionPixelSize(R.dimen._24dp) / density
        }
    }

    /**
     * News list subtitles; the same steps as the title getter, but starting from the _12dp
     * resource.
     */
    fun getNewsListSubTitleSize(context: Context): Float{
        val phoneSizeUtil = PhoneSizeUtil.getInstance(context)!!
        val density = phoneSizeUtil.displayMetrics.density
        val fontSizeType = getFontSizeType(context)
        return when (fontSizeType) {
            FontSizeEnum.SMALL -> context.resources.getDimensionPixelSize(R.dimen._12dp) / density
            FontSizeEnum.NORMAL -> context.resources.getDimensionPixelSize(R.dimen._14dp) / density
            FontSizeEnum.MIDDLE -> context.resources.getDimensionPixelSize(R.dimen._16dp) / density
            FontSizeEnum.LARGE -> context.resources.getDimensionPixelSize(R.dimen._18dp) / density
        }
    }


    /**
     * Uses the same four resources as getNewsListHeaderTitleSize and
     * getNewsListProjectNewsTitleSize, so editing those dimens changes all three sizes together.
     */
    fun getProgramListTitleSize(context: Context): Float {
        val phoneSizeUtil = PhoneSizeUtil.getInstance(context)!!
        val density = phoneSizeUtil.displayMetrics.density
        val fontSizeType = getFontSizeType(context)
        return when (fontSizeType) {
            FontSizeEnum.SMALL -> context.resources.getDimensionPixelSize(R.dimen._16dp) / density
            FontSizeEnum.NORMAL -> context.resources.getDimensionPixelSize(R.dimen._18dp) / density
            FontSizeEnum.MIDDLE -> context.resources.getDimensionPixelSize(R.dimen._20dp) / density
            FontSizeEnum.LARGE -> context.resources.getDimensionPixelSize(R.dimen._22dp) / density
        }
    }

    /**
     * Program list subtitles use the smallest resources in this object, starting at _8dp for
     * SMALL.
     */
    fun getProgramListSubTitleSize(context: Context): Float{
        val phoneSizeUtil = PhoneSizeUtil.getInstance(context)!!
        val density = phoneSizeUtil.displayMetrics.density
        val fontSizeType = getFontSizeType(context)
        return when (fontSizeType) {
            FontSizeEnum.SMALL -> context.resources.getDimensionPixelSize(R.dimen._8dp) / density
            FontSizeEnum.NORMAL -> context.resources.getDimensionPixelSize(R.dimen._10dp) / density
            FontSizeEnum.MIDDLE -> context.resources.getDimensionPixelSize(R.dimen._12dp) / density
            FontSizeEnum.LARGE -> context.resources.getDimensionPixelSize(R.dimen._14dp) / density
        }
    }

    fun getNewsListHeaderTitleSize(context: Context): Float {
        val phoneSizeUtil = PhoneSizeUtil.getInstance(context)!!
        val density = phoneSizeUtil.displayMetrics.density
        val fontSizeType = getFontSizeType(context)
        return when (fontSizeType) {
            FontSizeEnum.SMALL -> context.resources.getDimensionPixelSize(R.dimen._16dp) / density
            FontSizeEnum.NORMAL -> context.resources.getDimensionPixelSize(R.dimen._18dp) / density
            FontSizeEnum.MIDDLE -> context.resources.getDimensionPixelSize(R.dimen._20dp) / density
            FontSizeEnum.LARGE -> context.resources.getDimensionPixelSize(R.dimen._22dp) / density
        }
    }

    /**
     * The header subtitle sits one step, two dp by resource name, below the header title at every
     * level.
     */
    fun getNewsListHeaderSubTitleSize(context: Context):  Float{
        val phoneSizeUtil = PhoneSizeUtil.getInstance(context)!!
        val density = phoneSizeUtil.displayMetrics.density
        val fontSizeType = getFontSizeType(context)
        return when (fontSizeType) {
            FontSizeEnum.SMALL -> context.resources.getDimensionPixelSize(R.dimen._14dp) / density
            FontSizeEnum.NORMAL -> context.resources.getDimensionPixelSize(R.dimen._16dp) / density
            FontSizeEnum.MIDDLE -> context.resources.getDimensionPixelSize(R.dimen._18dp) / density
            FontSizeEnum.LARGE -> context.resources.getDimensionPixelSize(R.dimen._20dp) / density
        }
    }

    /**
     * News article titles use the largest resources here, up to _32dp for LARGE.
     */
    fun getNewsContentTitleSize(context: Context): Float{
        val phoneSizeUtil = PhoneSizeUtil.getInstance(context)!!
        val density = phoneSizeUtil.displayMetrics.density
        val fontSizeType = getFontSizeType(context)
        return when (fontSizeType) {
            FontSizeEnum.SMALL -> context.resources.getDimensionPixelSize(R.dimen._26dp) / density
            FontSizeEnum.NORMAL -> context.resources.getDimensionPixelSize(R.dimen._28dp) / density
            FontSizeEnum.MIDDLE -> context.resources.getDimensionPixelSize(R.dimen._30dp) / density
            FontSizeEnum.LARGE -> context.resources.getDimensionPixelSize(R.dimen._32dp) / density
        }
    }

    /**
     * Shares its four resources with getNewsContentContentSize.
     */
    fun getProgramContentTitleSize(context: Context): Float{
        val phoneSizeUtil = PhoneSizeUtil.getInstance(context)!!
        val density = phoneSizeUtil.displayMetrics.density
        val fontSizeType = getFontSizeType(context)
        return when (fontSizeType) {
            FontSizeEnum.SMALL -> context.resources.getDimensionPixelSize(R.dimen._20dp) / density
            FontSizeEnum.NORMAL -> context.resources.getDimensionPixelSize(R.dimen._22dp) / density
            FontSizeEnum.MIDDLE -> context.resources.getDimensionPixelSize(R.dimen._24dp) / density
            FontSizeEnum.LARGE -> context.resources.getDimensionPixelSize(R.dimen._26dp) / density
        }
    }

    /**
     * Shares its four resources with getNewsListSubTitleSize.
     */
    fun getNewsContentSubTitleSize(context: Context): Float{
        val phoneSizeUtil = PhoneSizeUtil.getInstance(context)!!
        val density = phoneSizeUtil.displayMetrics.density
        val fontSizeType = getFontSizeType(context)
        return when (fontSizeType) {
            FontSizeEnum.SMALL -> context.resources.getDimensionPixelSize(R.dimen._12dp) / density
            FontSizeEnum.NORMAL -> context.resources.getDimensionPixelSize(R.dimen._14dp) / density
            FontSizeEnum.MIDDLE -> context.resources.getDimensionPixelSize(R.dimen._16dp) / density
            FontSizeEnum.LARGE -> context.resources.getDimensionPixelSize(R.dimen._18dp) / density
        }
    }

    fun getNewsListProjectNewsTitleSize(context: Context): Float{
        val phoneSizeUtil = PhoneSizeUtil.getInstance(context)!!
        val density = phoneSizeUtil.displayMetrics.density
        val fontSizeType = getFontSizeType(context)
        return when (fontSizeType) {
            FontSizeEnum.SMALL -> context.resources.getDimensionPixelSize(R.dimen._16dp) / density
            FontSizeEnum.NORMAL -> context.resources.getDimensionPixelSize(R.dimen._18dp) / density
            FontSizeEnum.MIDDLE -> context.resources.getDimensionPixelSize(R.dimen._20dp) / density
            FontSizeEnum.LARGE -> context.resources.getDimensionPixelSize(R.dimen._22dp) / density
        }
    }

    /**
     * Article body text; its resource names match getProgramContentTitleSize level for level.
     */
    fun getNewsContentContentSize(context: Context): Float{
        val phoneSizeUtil = PhoneSizeUtil.getInstance(context)!!
        val density = phoneSizeUtil.displayMetrics.density
        val fontSizeType = getFontSizeType(context)
        return when (fontSizeType) {
            FontSizeEnum.SMALL -> context.resources.getDimensionPixelSize(R.dimen._20dp) / density
            FontSizeEnum.NORMAL -> context.resources.getDimensionPixelSize(R.dimen._22dp) / density
            FontSizeEnum.MIDDLE -> context.resources.getDimensionPixelSize(R.dimen._24dp) / density
            FontSizeEnum.LARGE -> context.resources.getDimensionPixelSize(R.dimen._26dp) / density
        }
    }

    /**
     * The odd resource names show the rounding most clearly: if _19dp holds 19dp, then at density
     * 1.5 it is 28.5 px, getDimensionPixelSize rounds that to 29, and SMALL returns about 19.33
     * rather than 19.
     */
    fun getNewsContentDescribeSize(context: Context): Float {
        val phoneSizeUtil = PhoneSizeUtil.getInstance(context)!!
        val density = phoneSizeUtil.displayMetrics.density
        val fontSizeType = getFontSizeType(context)
        return when (fontSizeType) {
            FontSizeEnum.SMALL -> context.resources.getDimensionPixelSize(R.dimen._19dp) / density
            FontSizeEnum.NORMAL -> context.resources.getDimensionPixelSize(R.dimen._21dp) / density
            FontSizeEnum.MIDDLE -> context.resources.getDimensionPixelSize(R.dimen._23dp) / density
            FontSizeEnum.LARGE -> context.resources.getDimensionPixelSize(R.dimen._25dp) / density
        }
    }

    // The stored preference is an index into FontSizeEnum, defaulting to 1
    fun getFontSizeType(context: Context): FontSizeEnum {
        // The property is delegated, so the preference under PREF_FontSize in the _SP_SETTING
        // store is read when fontSize is accessed on the return line, with 1 passed as the
        // default.
        val fontSize by SharedPreferencesUtil(
            context,
            SharedPreferencesUtil._SP_SETTING,
            SharedPreferencesUtil.PREF_FontSize,
            1
        )
        // The stored Int is used as an ordinal, so the preference must hold 0 up to one less than
        // the number of constants. Any other value throws ArrayIndexOutOfBoundsException, and a
        // null from the delegate makes !! throw. Reordering the enum constants silently changes
        // which size each stored value selects.
        return FontSizeEnum.values()[fontSize!!]
    }

}
