/*
 * Shows the settings screen: a member header (name, avatar, coins, copyable event number), a
 * vertical list of setting rows and a toolbar title that appears only when the app bar is fully
 * collapsed. Three activity-scoped view models supply data: SettingViewModel builds the rows from
 * resources, and MemberViewModel loads member info and coins or reports errors that trigger a
 * logout. Observers are attached once in onCreate, while onResume decides whether to fetch. The
 * persisted token mSeteToken and the cached TempData.mMemberProfile together decide which header
 * state is shown and where the avatar tap leads.
 */
package com.renmetix.app.entertainment.setting

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.content.res.TypedArray
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.renmetix.app.entertainment.R
import com.renmetix.app.entertainment.ad.TempData
import com.renmetix.app.entertainment.databinding.ActivitySettingBinding
import com.renmetix.app.entertainment.member.MemberProfileActivity
import com.renmetix.app.entertainment.member.model.LoginResultModel
import com.renmetix.app.entertainment.member.viewmodel.MemberViewModel
import com.renmetix.app.entertainment.setting.viewmodel.SettingViewModel
import com.renmetix.app.entertainment.util.IntentUtil
import com.renmetix.app.entertainment.util.SharedPreferencesUtil
import com.renmetix.app.entertainment.util.StatusBarUtil
import com.renmetix.app.entertainment.util.Tracker
import com.renmetix.app.entertainment.util.loadMemberIcon
import com.renmetix.app.settools.api.BaseApiService
import com.renmetix.app.settools.keycloak.viewmodel.KeycloakViewModel
import kotlin.math.abs

class SettingActivity : AppCompatActivity() {

    private val TAG = SettingActivity::class.java.simpleName
    private lateinit var binding: ActivitySettingBinding
    lateinit var mSettingViewModel: SettingViewModel          //setting
    lateinit var mKeycloakViewModel: KeycloakViewModel        //keycloak
    private lateinit var mMemberViewModel: MemberViewModel    //member
    private var settingAdapter: SettingAdapter? = null

    /**
     * Delegated to SharedPreferencesUtil, so every read and write goes through the stored entry
     * for these keys, with an empty LoginResultModel as the default; the checks below treat a null
     * value as not logged in.
     */
    private var mSeteToken: LoginResultModel? by SharedPreferencesUtil(
        this,
        SharedPreferencesUtil._SP_TOKEN,
        SharedPreferencesUtil.PREF_SeteToken,
        LoginResultModel(),
        LoginResultModel::class.java
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d(TAG, "onCreate: ")
        binding = ActivitySettingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The view models must exist before observeViewModel runs, since the observers attach to
        // their LiveData fields.
        mSettingViewModel = ViewModelProvider(this)[SettingViewModel::class.java]
        mKeycloakViewModel = ViewModelProvider(this)[KeycloakViewModel::class.java]
        mMemberViewModel = ViewModelProvider(this)[MemberViewModel::class.java]
        init()
        observeViewModel()
        setListener()
    }

    override fun onStart() {
        super.onStart()
        Log.d(TAG, "onStart: ")
        // Runs on every onStart, so the white status bar is reapplied when returning from another
        // screen.
        StatusBarUtil.setStatusBar(window, R.color.white)
    }

    private fun init() {
        //vProgress
        binding.vProgress.visibility = View.VISIBLE

        //vSettingToolBar
        binding.vSettingToolbar.apply {
            setTitleColor(R.color.tool_bar_title)
            setIcon(R.drawable.ic_back_gray)
            setBackgroundColor(
                ContextCompat.getColor(
                    this@SettingActivity,
                    R.color.transparent
                )
            )
        }

        //vSettingLayout
        binding.vSettingLayout.apply {
            setHasFixedSize(true)
            layoutManager =
                LinearLayoutManager(this@SettingActivity, RecyclerView.VERTICAL, false)
        }
    }

    /**
     * Gathers the row titles, icons and plan and recommendation strings from resources and passes
     * them to fetchMemberActive; the built list comes back through the settingData observer rather
     * than as a return value.
     */
    private fun getSettingList() {
        val settingImages: TypedArray =
            resources.obtainTypedArray(R.array.settingArrayImage)
        val plan = resources.getString(R.string.sp_plan)
        val recommendActivity = resources.getString(R.string.recommend_activity)
        val recommendChannel = resources.getString(R.string.recommend_channel)
        val settingArray = resources.getStringArray(R.array.settingArray)
        mSettingViewModel.fetchMemberActive(
            plan,
            recommendActivity,
            recommendChannel,
            settingArray,
            settingImages
        )
    }

    private fun observeViewModel() {
        // Each emission builds a fresh adapter and reattaches the avatar click listener, so a
        // refreshed list also refreshes that listener.
        mSettingViewModel.settingData.observe(this) { list ->
            binding.vProgress.visibility = View.GONE

            //settingAdapter
            settingAdapter = SettingAdapter(this, list, this)
            binding.vSettingLayout.adapter = settingAdapter

            //go to login page or member profile page
            binding.vMemberIcon.setOnClickListener {
                run {
                    // Login is offered only when both the stored token and the cached profile are
                    // null; either one alone is enough to open the profile page.
                    if (mSeteToken == null && TempData.mMemberProfile == null) {
                        IntentUtil.startUrl(this, BaseApiService.keycloakLoginUrl)
                    } else {
                        IntentUtil.intentToAnyPage(this, MemberProfileActivity::class.java)
                    }
                }
            }
        }

        // The emitted value is ignored; setMemberInfo reads the shared TempData.mMemberProfile
        // instead.
        mMemberViewModel.memberInfoData.observe(this) {
            setMemberInfo()
        }

        //get MemberCoinsModel
        mMemberViewModel.memberCoinsModel.observe(this) {
            if (it != null) {
                binding.vMemberCoinLayout.visibility = View.VISIBLE
                binding.vMemberCoins.text = it.getObject.coins.toString()
            }
        }

        //log out when an error message arrives
        mMemberViewModel.errorMessage.observe(this) {
            // Any non-null error message, whatever its content, ends the session through
            // IntentUtil.logout.
            it?.let {
                IntentUtil.logout(this, mKeycloakViewModel)
            }
        }

    }

    override fun onResume() {
        super.onResume()
        Log.d(TAG, "onResume: ")
        // A token without a cached profile means the profile still has to be loaded: the header is
        // reset to the logged-out look and member info is requested only if none has arrived yet.
        // Otherwise the header is drawn from the cache, which leaves it unchanged when the profile
        // is null.
        if (TempData.mMemberProfile == null && mSeteToken != null) {
            clearMemberInfo()
            if (mMemberViewModel.memberInfoData.value == null) {
                mMemberViewModel.getMemberInfo()
            }
        } else {
            setMemberInfo()
        }
        //getSettingData
        if (mSettingViewModel.settingData.value == null) {
            getSettingList()
        }
    }

    private fun setListener() {
        binding.appbar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            //toolBarTitle show/hide by appBarLayout offset
            val dividend = abs(verticalOffset) * 0.001
            val alpha = dividend.toFloat()
            binding.vSettingToolbar.toolbarTitle?.alpha = alpha
            // The branch below overrides the scaled alpha, so the final alpha is only ever 0 or 1.
            // With a scroll range of 300, an offset of -300 gives 300 - 300 = 0, so the title
            // shows; an offset of -150 leaves it hidden.
            if (abs(verticalOffset) - appBarLayout.totalScrollRange == 0) {
                //collapsed
                binding.vSettingToolbar.toolbarTitle?.alpha = 1.0f
            } else {
                binding.vSettingToolbar.toolbarTitle?.alpha = 0.0f
            }
        })
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // With a token present the header is left untouched; without one it resets to the
        // logged-out state, also hides the serial number layout and rebuilds the list without
        // the logout row.
        if (mSeteToken == null) {
            getSettingList()
            binding.vMemberName.text = getString(R.string.not_login)
            binding.vMemberIcon.setImageResource(R.drawable.icon_default_member_icon)
            binding.vMemberCoinLayout.visibility = View.GONE
            binding.vMemberSerialNumberLayout.visibility = View.GONE
            binding.vSettingToolbar.setTitle(getString(R.string.not_login))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The list is refreshed only when the font size screen returns RESULT_CANCELED.
        if (resultCode == RESULT_CANCELED && requestCode == SettingAdapter.FONT_RESULT_CODE)
            settingAdapter?.notifyDataSetChanged()
    }

    /**
     * Unlike the reset in onNewIntent, this keeps the serial number layout as it was and does not
     * rebuild the list.
     */
    private fun clearMemberInfo() {
        binding.vMemberName.text = getString(R.string.not_login)
        binding.vMemberCoinLayout.visibility = View.GONE
        binding.vMemberIcon.setImageResource(R.drawable.icon_default_member_icon)
        binding.vSettingToolbar.setTitle(getString(R.string.not_login))
    }

    private fun setMemberInfo() {
        val memberProfileModel = TempData.mMemberProfile
        if (memberProfileModel != null) {
            binding.vMemberName.text = memberProfileModel.getObject.userName
            binding.vMemberIcon.loadMemberIcon(
                this,
                memberProfileModel.getObject.snapShot,
            )
            binding.vSettingToolbar.setTitle(memberProfileModel.getObject.userName)
            // A zero coin count does not hide the coin layout, so it keeps whatever visibility it
            // had before, for example from the coins observer.
            if (memberProfileModel.getObject.memberCoins.coins != 0) {
                binding.vMemberCoinLayout.visibility = View.VISIBLE
                binding.vMemberCoins.text =
                    memberProfileModel.getObject.memberCoins.coins.toString()
            }
            //member event ID = member ID * 3 + 3
            binding.vMemberEventNumber.text =
                "${getString(R.string.member_event_id)} : ${memberProfileModel.getObject.id * 3 + 3}"
            binding.vMemberSerialNumberLayout.visibility = View.VISIBLE
            // Copies the same derived number shown above; a member id of 10 gives 10 * 3 + 3 = 33.
            binding.vMemberSerialNumberLayout.setOnClickListener {
                // The cast allows for a null service; the copy, the tracking event and the toast
                // all happen only when a clipboard manager is returned.
                val clipboard: ClipboardManager? =
                    getSystemService(CLIPBOARD_SERVICE) as ClipboardManager?
                val clip = ClipData.newPlainText(
                    getString(R.string.member_event_id),
                    "${memberProfileModel.getObject.id * 3 + 3}"
                )
                if (clipboard != null) {
                    clipboard.setPrimaryClip(clip)
                    //event track
                    Tracker.trackEvent(
                        this@SettingActivity,
                        "會員",
                        "點擊",
                        getString(R.string.member_event_id)
                    )

                    // The toast text is the event-id label followed by a fixed suffix.
                    val popUpWindowTips =
                        getString(R.string.member_event_id) + "複製成功"
                    Toast.makeText(this, popUpWindowTips, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

}
