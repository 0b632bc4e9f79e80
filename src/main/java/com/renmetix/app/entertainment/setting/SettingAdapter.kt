/*
 * Renders the settings screen as one RecyclerView built from a flat list of SettingData. Each
 * row's type picks one of five holder layouts, and its data is cast to match: a String, a
 * MemberActiveData, a list of them, or a SettingType. Banner, activity-image and channel rows also
 * read the row just before them as a String label, for the plan pager or the tracking event, so
 * each must follow a title row. Setting rows are told apart by comparing their type text with
 * string resources, which decides both their extra widgets and what a tap does. The layout choice
 * lives in a preference-backed property, and the notification switch checks against the
 * adapter-wide isOpen.
 */
package com.renmetix.app.entertainment.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.pm.PackageInfoCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.imageview.ShapeableImageView
import com.renmetix.app.entertainment.R
import com.renmetix.app.entertainment.api.APIService
import com.renmetix.app.entertainment.fontsize.FontSizeSettingActivity
import com.renmetix.app.entertainment.layoutType.SettingEnum
import com.renmetix.app.entertainment.setting.model.MemberActiveData
import com.renmetix.app.entertainment.setting.model.SettingData
import com.renmetix.app.entertainment.setting.model.SettingType
import com.renmetix.app.entertainment.util.FontSizeUtil
import com.renmetix.app.entertainment.util.IntentUtil
import com.renmetix.app.entertainment.util.SharedPreferencesUtil
import com.renmetix.app.entertainment.util.Tracker
import com.renmetix.app.entertainment.util.loadImage
import com.renmetix.app.entertainment.util.screenViewDP
import com.renmetix.app.entertainment.webview.WebViewActivity

/**
 * mActivity supplies strings, dimensions, tracking and navigation. context is used for the
 * notification manager, package info, the layout preference and the broadcast. mSettingData is
 * public and mutable, and nothing here notifies the adapter when it changes, so a caller that
 * swaps rows must do so itself.
 */
class SettingAdapter(
    private val mActivity: SettingActivity,
    var mSettingData: ArrayList<SettingData>,
    private val context: Context,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Notification state as read at the last bind of the push row, shared by every holder. The
     * switch listener treats any checked value that differs from it as a request to change the
     * system setting.
     */
    private var isOpen = false
    private val TAG: String = this.javaClass.simpleName
    /**
     * Read and written through the SharedPreferencesUtil delegate under the setting file and the
     * default_Layout key, with 0 passed as the default. The layout row's bind reads it and the two
     * layout taps write it, so a tap's choice is what the next bind shows.
     */
    private var layoutMode: Int? by SharedPreferencesUtil(
        context, SharedPreferencesUtil._SP_SETTING, SharedPreferencesUtil.default_Layout, 0,
    )

    /**
     * Any view type other than the four listed, including PLAN_TITLE and SETTING_TITLE, gets the
     * title layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            PLAN_BANNER -> {
                val v = LayoutInflater.from(parent.context).inflate(R.layout.item_setting_plan_banner, parent, false)
                PlanBannerViewHolder(v)
            }

            ACTIVITY_IMAGE -> {
                val v = LayoutInflater.from(parent.context).inflate(R.layout.item_setting_activity_image, parent, false)
                ActivityImageViewHolder(v)
            }

            CHANNEL_VIEW -> {
                val v = LayoutInflater.from(parent.context).inflate(R.layout.item_setting_channel_view, parent, false)
                ChannelViewHolder(v)
            }

            SETTING_VIEW -> {
                val v = LayoutInflater.from(parent.context).inflate(R.layout.item_setting_view, parent, false)
                SettingViewHolder(v)
            }

            else -> {
                val v = LayoutInflater.from(parent.context).inflate(R.layout.item_setting_title, parent, false)
                SettingTitleViewHolder(v)
            }
        }
    }

    /**
     * Dispatches on the holder class, then casts the row's data to what that class expects, so a
     * row whose data does not match throws a ClassCastException. Click lambdas capture the
     * bind-time position and re-read mSettingData when tapped.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SettingTitleViewHolder -> {
                // A title holder whose type is neither title constant has its text left as it is.
                when (holder.itemViewType) {
                    PLAN_TITLE -> {
                        holder.vDefaultTitle.apply {
                            // Gravity is set only for PLAN_TITLE. RecyclerView pools holders by
                            // view type, so a SETTING_TITLE holder never inherits this centring.
                            gravity = Gravity.CENTER
                            setPadding(0, 0, 0, screenViewDP(mActivity, R.dimen._5dp))
                            text = mSettingData[position].data as String
                        }
                    }

                    SETTING_TITLE -> {
                        holder.vDefaultTitle.apply {
                            setPadding(screenViewDP(mActivity, R.dimen._15dp), 0, 0, 0)
                            text = mSettingData[position].data as String
                        }
                    }
                }
            }

            is PlanBannerViewHolder -> {
                // The ViewPager2's first child is its internal RecyclerView. Padding it by 5dp on
                // the left and 15dp on the right, with clipToPadding off, lets neighbouring plan
                // cards show at the edges while pages still scroll through the padded area.
                holder.vPlanViewPager.apply {
                    (getChildAt(0) as RecyclerView).apply {
                        isNestedScrollingEnabled = false
                        setPadding(
                            screenViewDP(mActivity, R.dimen._5dp), 0, screenViewDP(mActivity, R.dimen._15dp), 0,
                        )
                        clipToPadding = false
                    }

                    // A new pager adapter is built on every bind from this row's MemberActiveData
                    // list and the label in the row before it. A banner at position 0 would make
                    // position - 1 out of range.
                    adapter = PlanViewPagerAdapter(
                        mActivity,
                        mSettingData[position].data as ArrayList<MemberActiveData>,
                        mSettingData[position - 1].data as String,
                    )
                }
            }

            is ActivityImageViewHolder -> {
                // The tracked label joins the previous row's title and the target url with an
                // underscore; for example, a title "A" and url "u" give "A_u".
                holder.vActivityImage.apply {
                    loadImage(
                        this, mActivity, (mSettingData[position].data as MemberActiveData).imgURL,
                    )
                }.setOnClickListener {
                    Tracker.trackEvent(
                        mActivity,
                        "設定頁",
                        "點擊",
                        "${mSettingData[position - 1].data}_${(mSettingData[position].data as MemberActiveData).url}",
                    )
                    IntentUtil.startUrl(
                        mActivity, (mSettingData[position].data as MemberActiveData).url,
                    )
                }
            }

            is ChannelViewHolder -> {
                val settingData = mSettingData[position].data as MemberActiveData
                holder.apply {
                    vChannelTitle.text = settingData.title
                    loadImage(vChannelIcon, mActivity, settingData.imgURL)
                    vChannelLayout.setOnClickListener {
                        Tracker.trackEvent(
                            mActivity, "設定頁", "點擊",
                            "${mSettingData[position - 1].data}_${(mSettingData[position].data as MemberActiveData).url}",
                        )
                        IntentUtil.startUrl(
                            mActivity, (mSettingData[position].data as MemberActiveData).url,
                        )
                    }
                    // The divider and padding are reset before the isShowLine check. Otherwise a
                    // recycled holder that last showed an isShowLine row would keep the hidden
                    // divider and the 40dp bottom padding. With isShowLine true, the divider is
                    // hidden and bottom space is added instead.
                    vChannelView.visibility = View.VISIBLE
                    vChannelLayout.setPadding(0, 0, 0, 0)
                    if (settingData.isShowLine) {
                        vChannelView.visibility = View.GONE
                        vChannelLayout.setPadding(0, 0, 0, screenViewDP(mActivity, R.dimen._40dp))
                    }
                }
            }

            is SettingViewHolder -> {
                val settingType = mSettingData[position].data as SettingType

                // A recycled holder keeps the extras of its last row, so all are reset here; the
                // push, font and layout branches below show their own.
                holder.vSettingArrow.visibility = if (settingType.showArrow) View.VISIBLE else View.GONE
                holder.vFontText.visibility = View.GONE
                holder.vFontText.text = ""
                holder.vSettingSwitch.visibility = View.GONE
                holder.vDefaultLayout.visibility = View.GONE

                // The push row shows the switch in place of the arrow. Its vFontText is made
                // visible but stays empty from the reset above.
                if (settingType.type == mActivity.getString(R.string.push)) { // 推播設定
                    holder.apply {
                        vFontText.visibility = View.VISIBLE
                        vSettingIcon.setImageResource(settingType.imageRes)
                        vSettingArrow.visibility = View.GONE
                        vSettingSwitch.visibility = View.VISIBLE
                        val notificationManagerCompat = NotificationManagerCompat.from(context)
                        // isOpen is refreshed before isChecked is set. A recycled holder still
                        // carries the previous bind's switch listener, and setting isChecked fires
                        // it. Updating isOpen first makes isChecked != isOpen false, so that call
                        // does not open the notification settings.
                        isOpen = notificationManagerCompat.areNotificationsEnabled()
                        vSettingSwitch.isChecked = isOpen
                    }
                }

                // The layout row shows the two layout options; its selection and hidden arrow are
                // set further down, after the title and icon.
                if (settingType.type == mActivity.getString(R.string.layout)) { // 版面設定
                    holder.vDefaultLayout.visibility = View.VISIBLE
                }

                // An imageRes of -1 marks the version row, whose type is a format string rather
                // than a plain title.
                if (settingType.imageRes != -1) {
                    holder.apply {
                        vSettingTitle.text = settingType.type
                        vSettingIcon.setImageResource(settingType.imageRes)
                    }
                } else {
                    // Version row: title is a format string filled with this build's version name
                    // and code; it has no icon
                    val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
                    // For a format type such as "v%s(%d)", a versionName of "1.2" and version code
                    // 34 give "v1.2(34)". getLongVersionCode returns a Long, which %d accepts on
                    // every API level.
                    holder.vSettingTitle.text =
                        String.format(settingType.type, packageInfo.versionName, PackageInfoCompat.getLongVersionCode(packageInfo))
                    holder.vSettingIcon.setImageDrawable(null)
                }

                //設定字體大小後，顯示字體大小設定
                if (settingType.type == mActivity.getString(R.string.font)) {
                    holder.vFontText.visibility = View.VISIBLE
                    // The font-size type's toString is matched against four names, and any other
                    // value leaves the label empty.
                    when (FontSizeUtil.getFontSizeType(mActivity).toString()) {
                        "SMALL" -> holder.vFontText.text = mActivity.getString(R.string.font_small)
                        "MIDDLE" -> holder.vFontText.text = mActivity.getString(R.string.font_middle)
                        "NORMAL" -> holder.vFontText.text = mActivity.getString(R.string.font_default)
                        "LARGE" -> holder.vFontText.text = mActivity.getString(R.string.font_big)
                        else -> holder.vFontText.text = ""
                    }
                }

                if (settingType.type == mActivity.getString(R.string.layout)) {
                    // Exactly one pair is selected. DEFAULT_LAYOUT selects the default image and
                    // text, and any other stored value, including null, selects the big pair.
                    if (layoutMode == SettingEnum.DEFAULT_LAYOUT) {
                        holder.vImgDefault.isSelected = true
                        holder.vTvDefault.isSelected = true
                        holder.vImgBig.isSelected = false
                        holder.vTvBig.isSelected = false
                    } else {
                        holder.vImgDefault.isSelected = false
                        holder.vTvDefault.isSelected = false
                        holder.vImgBig.isSelected = true
                        holder.vTvBig.isSelected = true
                    }
                    holder.vSettingArrow.visibility = View.GONE
                }

                // Taps are routed by comparing the row's type text with string resources in the
                // current locale. A row whose text matches none of the branches does nothing when
                // tapped.
                holder.vSettingLayout.setOnClickListener {
                    when (settingType.type) {
                        mActivity.getString(R.string.font) -> {
                            Tracker.trackEvent(
                                mActivity,
                                "設定頁",
                                "點擊",
                                String.format("字體_%s", holder.vFontText.text),
                            )
                            // Opens the font page for a result with FONT_RESULT_CODE as the
                            // request code. The tracked label carries the size text currently
                            // shown in vFontText.
                            IntentUtil.intentToPageResult(mActivity, FONT_RESULT_CODE, FontSizeSettingActivity::class.java)
                        }

                        mActivity.getString(R.string.privacy_policy) -> {
                            Tracker.trackEvent(mActivity, "設定頁", "點擊", mActivity.getString(R.string.privacy_policy))
                            // Both policy pages open in WebViewActivity, with web_type and web_url
                            // passed as Bundle extras.
                            val bundle = Bundle()
                            bundle.putString("web_type", "web_view")
                            bundle.putString("web_url", "https://www.media.example/m/Privacy.aspx")
                            IntentUtil.intentToWebActivity(mActivity, bundle, WebViewActivity::class.java)
                        }

                        mActivity.getString(R.string.service_terms) -> {
                            Tracker.trackEvent(mActivity, "設定頁", "點擊", mActivity.getString(R.string.service_terms))
                            val bundle = Bundle()
                            bundle.putString("web_type", "web_view")
                            bundle.putString("web_url", "https://www.media.example/m/Terms.aspx")
                            IntentUtil.intentToWebActivity(mActivity, bundle, WebViewActivity::class.java)
                        }

                        mActivity.getString(R.string.comment) -> {
                            Tracker.trackEvent(mActivity, "設定頁", "點擊", mActivity.getString(R.string.comment))
                            // Unlike the page branches, this and the share branch hand a url to
                            // IntentUtil rather than naming an activity class.
                            IntentUtil.toGooglePlay(
                                mActivity,
                                "https://play.google.com/store/apps/details?id=com.renmetix.app.entertainment",
                            )
                        }

                        mActivity.getString(R.string.share_app) -> {
                            Tracker.trackEvent(mActivity, "設定頁", "點擊", mActivity.getString(R.string.share_app))
                            IntentUtil.settingShare(
                                mActivity,
                                APIService.SHARE_APP_URL,
                            )
                        }

                        mActivity.getString(R.string.about_us) -> {
                            Tracker.trackEvent(mActivity, "設定頁", "點擊", mActivity.getString(R.string.about_us))
                            IntentUtil.intentToAnyPage(mActivity, AboutUsActivity::class.java)
                        }

                        mActivity.getString(R.string.find_us) -> {
                            Tracker.trackEvent(mActivity, "設定頁", "點擊", mActivity.getString(R.string.find_us))
                            FindUsDialog(mActivity).show()
                        }

                        mActivity.getString(R.string.logout) -> {
                            // Logout is the only branch with no tracking event. It passes the
                            // activity's mKeycloakViewModel to IntentUtil.logout.
                            IntentUtil.logout(mActivity, mActivity.mKeycloakViewModel)
                        }
                    }
                }

                // Attached after isChecked is assigned, so this bind's own assignment cannot
                // trigger it. A user toggle differs from isOpen and sends the user to the
                // notification settings. The switch is realigned with the real state only at the
                // next bind. The listener is set on every setting row, though the switch is
                // visible only on the push row.
                holder.vSettingSwitch.setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked != isOpen) {
                        IntentUtil.toOpenNotification(context)
                    }
                }

                holder.vLayoutDefault.setOnClickListener {
                    Log.d(TAG, "onBindViewHolder: holder.vLayoutDefault.setOnClickListener")
                    // Each tap broadcasts the layout-change action, even when that layout is
                    // already chosen. It then stores the choice and updates the selected states
                    // directly, without waiting for a rebind.
                    context.sendBroadcast(Intent("com.renmetix.app.entertainment.Layout_CHANGE"))
                    layoutMode = SettingEnum.DEFAULT_LAYOUT
                    holder.vImgDefault.isSelected = true
                    holder.vTvDefault.isSelected = true
                    holder.vImgBig.isSelected = false
                    holder.vTvBig.isSelected = false
                }

                holder.vLayoutBig.setOnClickListener {
                    Log.d(TAG, "onBindViewHolder: holder.vLayoutBig.setOnClickListener")
                    // Mirrors the default option, storing BIG_LAYOUT and selecting the big pair.
                    context.sendBroadcast(Intent("com.renmetix.app.entertainment.Layout_CHANGE"))
                    layoutMode = SettingEnum.BIG_LAYOUT
                    holder.vImgDefault.isSelected = false
                    holder.vTvDefault.isSelected = false
                    holder.vImgBig.isSelected = true
                    holder.vTvBig.isSelected = true
                }
            }
        }
    }

    override fun getItemCount(): Int = mSettingData.size

    /**
     * The row's type is returned unchanged, so it must be one of the companion constants for
     * onCreateViewHolder and onBindViewHolder to pick matching layouts and branches.
     */
    override fun getItemViewType(position: Int): Int = mSettingData[position].type

    inner class PlanBannerViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var vPlanViewPager: ViewPager2 = v.findViewById(R.id.vPlanViewPager)
    }

    inner class ActivityImageViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var vActivityImage: ShapeableImageView = v.findViewById(R.id.vActivityImage)
    }

    inner class ChannelViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var vChannelTitle: TextView = v.findViewById(R.id.vChannelTitle)
        var vChannelView: View = v.findViewById(R.id.vChannelView)
        var vChannelIcon: ShapeableImageView = v.findViewById(R.id.vChannelIcon)
        var vChannelLayout: ConstraintLayout = v.findViewById(R.id.vChannelLayout)
    }

    /**
     * Holds every widget a setting row may need. Bind shows or hides the switch, font label, arrow
     * and layout picker per row, so each must be reset on every bind.
     */
    inner class SettingViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var vSettingSwitch: SwitchCompat = v.findViewById(R.id.vSettingSwitch)
        var vSettingTitle: TextView = v.findViewById(R.id.vSettingTitle)
        var vSettingIcon: ImageView = v.findViewById(R.id.vSettingIcon)
        var vFontText: TextView = v.findViewById(R.id.vFontText)
        var vSettingArrow: ImageView = v.findViewById(R.id.vSettingArrow)
        var vSettingLayout: ConstraintLayout = v.findViewById(R.id.vSettingLayout)
        var vDefaultLayout: LinearLayout = v.findViewById(R.id.vDefaultLayout)
        var vImgDefault: ImageView = v.findViewById(R.id.vImgDefault)
        var vTvDefault: TextView = v.findViewById(R.id.vTvDefault)
        var vImgBig: ImageView = v.findViewById(R.id.vImgBig)
        var vTvBig: TextView = v.findViewById(R.id.vTvBig)
        var vLayoutDefault: RelativeLayout = v.findViewById(R.id.vLayoutDefault)
        var vLayoutBig: RelativeLayout = v.findViewById(R.id.vLayoutBig)
    }

    inner class SettingTitleViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var vDefaultTitle: TextView = v.findViewById(R.id.vDefaultTitle)
    }

    /**
     * View-type values returned by getItemViewType. FONT_RESULT_CODE shares this block but is the
     * request code for the font page, not a view type.
     */
    companion object {
        const val PLAN_TITLE = 0
        const val PLAN_BANNER = 1
        const val SETTING_TITLE = 2
        const val ACTIVITY_IMAGE = 3
        const val SETTING_VIEW = 4
        const val CHANNEL_VIEW = 5
        const val FONT_RESULT_CODE = 6
    }
}
