/*
 * Hosts the app's main screen: a toolbar, a bottom tab bar and a content area whose fragment is
 * swapped when a tab is chosen. onCreate inflates the layout, installs a back handler and sets up
 * the view models and toolbar, then handles any notification extras and logs the FCM token. Tab
 * data, leave-news data, live areas and the watermark ad arrive through LiveData watched in
 * observeViewModel. Tab clicks return through onBottomBarClick and are routed to changePage. The
 * live-area fetch starts from onCreateOptionsMenu, so its bottom sheet exists only after the menu
 * has been built.
 */
package com.renmetix.app.entertainment.homepage

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.addCallback
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import com.google.firebase.messaging.FirebaseMessaging
import com.renmetix.app.entertainment.R
import com.renmetix.app.entertainment.ad.AdEnum
import com.renmetix.app.entertainment.ad.TempData
import com.renmetix.app.entertainment.ad.viewmodel.AdViewModel
import com.renmetix.app.entertainment.customView.CoverAdDialog
import com.renmetix.app.entertainment.customView.LeaveDialog
import com.renmetix.app.entertainment.databinding.ActivityHomePageBinding
import com.renmetix.app.entertainment.databinding.ToolbarLayoutWithTitleBinding
import com.renmetix.app.entertainment.firebase.FirebaseMessage
import com.renmetix.app.entertainment.homepage.viewmodel.HomePageViewModel
import com.renmetix.app.entertainment.live.LiveFragment
import com.renmetix.app.entertainment.news.NewsFragment
import com.renmetix.app.entertainment.news.model.BaseNewsModel
import com.renmetix.app.entertainment.overallinfo.viewmodel.OverAllInfoViewModel
import com.renmetix.app.entertainment.picturelist.PictureListFragment
import com.renmetix.app.entertainment.projectlist.ProjectListFragment
import com.renmetix.app.entertainment.search.SearchActivity
import com.renmetix.app.entertainment.setting.SettingActivity
import com.renmetix.app.entertainment.util.ADUtil
import com.renmetix.app.entertainment.util.IntentUtil
import com.renmetix.app.entertainment.util.Logger
import com.renmetix.app.entertainment.util.StatusBarUtil
import com.renmetix.app.entertainment.util.Tracker
import com.renmetix.app.entertainment.util.Util
import com.renmetix.app.entertainment.util.WaterMarkUtil
import com.renmetix.app.entertainment.videolist.VideoListFragment

class HomePageActivity : AppCompatActivity(), BottomBarOnClick {
    private val TAG = javaClass.getSimpleName()
    private lateinit var binding: ActivityHomePageBinding
    private lateinit var toolbarLayoutWithTitleBinding: ToolbarLayoutWithTitleBinding
    private lateinit var homePageViewModel: HomePageViewModel
    private lateinit var overAllInfoViewModel: OverAllInfoViewModel
    private var mMenu: Menu? = null
    private var bottomSheetDialog: BottomSheetDialog? = null
    private var isCoverAdShowed = false
    private lateinit var adViewModel: AdViewModel
    private var coverAdDialog: CoverAdDialog? = null
    /**
     * Starts empty and is replaced by the leaveNewsData observer; the back handler reads it to
     * decide whether to show the leave dialog.
     */
    private var leaveNewsData = ArrayList<BaseNewsModel>()
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        firebaseAnalytics = Firebase.analytics
        binding = ActivityHomePageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.root.setBackgroundColor(ContextCompat.getColor(this, R.color.tool_bar_bg))
        Util.shinkStatusBarGap(binding.root)
        // This callback is registered enabled and is never disabled, so back presses never reach
        // the default handling. The screen closes only through the leave dialog's listener, and a
        // back press does nothing while leaveNewsData is still empty.
        onBackPressedDispatcher.addCallback(this) {
            if ((isFinishing || isDestroyed).not() && leaveNewsData.isNotEmpty()) {
                val dialog =LeaveDialog(this@HomePageActivity,leaveNewsData)
                dialog.setLeaveListener {
                    TempData.basicSettingModel = null
                    dialog.dismiss()
                    finish()
                }
                dialog.show()
            }
        }
        // Must be bound before init and initToolBar, which both use the toolbar views.
        toolbarLayoutWithTitleBinding = ToolbarLayoutWithTitleBinding.bind(binding.includeToolbar.root)
        init()
        initToolBar()
        // Covers a launch from a notification tap; later taps while the activity is alive arrive
        // through onNewIntent instead.
        checkPush(intent)
        getFcmToken()
    }

    override fun onStart() {
        super.onStart()
        StatusBarUtil.setStatusBar(window, R.color.white)
    }

    /**
     * Any intent that carries extras goes down this path, not only notification intents. The title
     * defaults to an empty string for tracking. Routing is posted to the main looper with a 401 ms
     * delay, so it runs after the current onCreate or onNewIntent call has returned.
     */
    private fun checkPush(intent: Intent?) {
        if (intent != null && intent.extras != null) {
            intent.extras?.let { extras ->
                if (extras != null) {
                    val title = extras.getString(FirebaseMessage.KEY_TITLE, "")
                    Tracker.trackEvent(this, "推播", "點擊", title)
                    Handler(Looper.getMainLooper()).postDelayed({
                        IntentUtil.pushIntent(this, intent)
                    }, 401)
                }
            }
        }

    }

    /**
     * Reruns notification routing, then switches tabs when the extras carry an "id" that matches a
     * tab's tag.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        checkPush(intent)
        val extras = intent.extras
        extras?.let {
            val id = it.getString("id")
            if (id != null) {
                selectBottomBar(id)
            }

        }
    }

    /**
     * Order matters here: the view models must exist before observeViewModel subscribes.
     * NewsFragment is shown first, so news is the starting tab. The two fetch calls start loads
     * whose results arrive through the observers.
     */
    private fun init() {
        Log.d(TAG, "init: ")
        setSupportActionBar(toolbarLayoutWithTitleBinding.vToolbar)
        homePageViewModel = ViewModelProvider(this)[HomePageViewModel::class.java]
        overAllInfoViewModel = ViewModelProvider(this)[OverAllInfoViewModel::class.java]
        adViewModel = ViewModelProvider(this)[AdViewModel::class.java]
        val newsFragment = NewsFragment.newInstance()
        Log.d(TAG, "init: newsFragment:$newsFragment")
        changePage(newsFragment)
        homePageViewModel.fetchBottomBar()
        homePageViewModel.fetchLeaveNews()
        observeViewModel()
        // The flag is per activity instance, so the cover and watermark ads are requested at most
        // once for each instance that runs init.
        if (isCoverAdShowed.not()) {
            showCoverAd()
            isCoverAdShowed = true

        }
    }

    private fun observeViewModel() {
        homePageViewModel.bottomBarData.observe(this) { list ->
            if (list != null) {
                val vBottomBar = binding.vBottomBar
                // The span count equals the tab count, so all tabs share one row.
                // GridLayoutManager needs a span count of at least 1, so an empty list gets 1.
                vBottomBar.layoutManager = GridLayoutManager(vBottomBar.context, list.size.coerceAtLeast(1))
                // The activity passes itself as the BottomBarOnClick listener, so tab taps come
                // back to onBottomBarClick.
                vBottomBar.adapter = BottomBarAdapter(this, list, this)
            }
        }
        homePageViewModel.leaveNewsData.observe(this) { model ->
            if (model != null) {
                leaveNewsData = model
            }
        }
        // An empty list hides the live-area button. A non-empty list, for example three areas,
        // shows the button and builds a fresh BottomSheetDialog that replaces the earlier
        // reference. The click listener then opens whichever dialog is current.
        overAllInfoViewModel.liveAreaData.observe(this) { liveAreaList ->
            if (liveAreaList != null) {
                toolbarLayoutWithTitleBinding.vLiveArea.visibility = if (liveAreaList.size > 0) View.VISIBLE else View.GONE
                if (liveAreaList.isNotEmpty()) {
                    val context = this
                    bottomSheetDialog = BottomSheetDialog(context, R.style.AppBottomSheetDialogTheme)
                    bottomSheetDialog?.setContentView(R.layout.dialog_live_area)
                    val vLiveAreaList = bottomSheetDialog?.findViewById<RecyclerView>(R.id.vLiveAreaList)
                    vLiveAreaList?.apply {
                        adapter = LiveAreaAdapter(context, liveAreaList)
                        layoutManager = LinearLayoutManager(context)
                    }

                    toolbarLayoutWithTitleBinding.vLiveArea.setOnClickListener {
                        showBottomSheet()
                    }
                }
            }
        }
        // Each emitted API ad model is handed to WaterMarkUtil to draw into vWaterMark; the model
        // comes from fetchApiAd in showCoverAd.
        adViewModel.apiAd.observe(this) { apiModel ->
            WaterMarkUtil.setWaterMark(this,binding.vWaterMark,apiModel!!)
        }
    }


    /**
     * Walks every cached ad entry. A cover entry is fetched through ADUtil, and on success it
     * becomes a CoverAdDialog kept in coverAdDialog so onDestroy can dismiss it. A watermark entry
     * is loaded through adViewModel, and its result reaches the apiAd observer.
     */
    private fun showCoverAd() {
        TempData.allAdData.forEach {
            // 26: cover ad, 24: API ad shown as watermark
            if (it.adLocationId == AdEnum.COVER_AD) {
                Log.d(TAG, "showCoverAd:ADUtil.fetchAd(this, it, object : ADUtil.OnAdSuccess() ")
                ADUtil.fetchAd(this, it, object : ADUtil.OnAdSuccess() {
                    override fun onAdSuccess(adManagerAdView: AdManagerAdView) {
                        super.onAdSuccess(adManagerAdView)
                        // The ad callback is asynchronous and can arrive after the activity is
                        // finishing, when building a dialog on it would be invalid.
                        if (this@HomePageActivity.isFinishing.not() && this@HomePageActivity.isDestroyed.not()) {
                            coverAdDialog = CoverAdDialog(this@HomePageActivity, adManagerAdView)
                        }
                    }

                    override fun onAdError() {
                        super.onAdError()
                        Logger.d(TAG, "onDfpAdReceive onAdError ")
                    }
                })
            } else if (it.adLocationId == AdEnum.WATER_MARK) {
                adViewModel.fetchApiAd(it)
            }
        }
    }

    /**
     * The navigation icon is replaced with a settings icon and works as the settings button, while
     * the empty title leaves the toolbar's own title views in charge.
     */
    private fun initToolBar() {
        setSupportActionBar(toolbarLayoutWithTitleBinding.vToolbar)

        val actionBar = supportActionBar
        actionBar?.let {
            it.setHomeButtonEnabled(true)
            toolbarLayoutWithTitleBinding.vToolbar.setNavigationIcon(R.drawable.ic_setting)
            it.title = ""
            toolbarLayoutWithTitleBinding.vToolbar.setNavigationOnClickListener {
                IntentUtil.intentToAnyPage(this, SettingActivity::class.java)
            }
        }
    }


    /**
     * Clearing first keeps items from stacking up if the menu is rebuilt. Each rebuild also
     * fetches the live areas again, which rebuilds the bottom sheet.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        if (menu != null) {
            menu.clear()
        }
        mMenu = menu
        menuInflater.inflate(R.menu.menu_home_toolbar, menu)

        overAllInfoViewModel.fetchLiveArea()
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Returns true for every item, so every selection counts as handled, including ids other than
     * search.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.search) {
            IntentUtil.intentToAnyPage(this, SearchActivity::class.java)
        }
        return true
    }

    private fun showBottomSheet() {
        bottomSheetDialog?.show()
    }

    /**
     * Scans the tab bar's children by adapter position and matches each item view's tag against
     * the id. Calling performClick runs the adapter's normal click handling, as if the user had
     * tapped the tab. For example, "video" finds the item tagged "video" and ends in
     * onBottomBarClick("video"). Only holders that are currently laid out can be found.
     */
    fun selectBottomBar(id: String) {
        for (i in 0 until binding.vBottomBar.childCount) {
            val holder = binding.vBottomBar.findViewHolderForAdapterPosition(i)
            if (holder != null && holder.itemView.tag == id) {
                holder.itemView.performClick()
                break
            }
        }
    }

    /**
     * Each tap builds a new fragment instance, and an unknown id is ignored. The news branch sets
     * no title, because changePage hides the title for NewsFragment and shows vStarTitle instead.
     */
    override fun onBottomBarClick(id: String) {
        when (id) {
            "news" -> {
                changePage(NewsFragment())
            }

            "video" -> {
                changePage(VideoListFragment())
                toolbarLayoutWithTitleBinding.vToolbarTitle.text = this.getString(R.string.bb_video)

            }

            "live" -> {
                changePage(LiveFragment())
                toolbarLayoutWithTitleBinding.vToolbarTitle.text = this.getString(R.string.bb_live)
            }

            "project" -> {
                changePage(ProjectListFragment())
                toolbarLayoutWithTitleBinding.vToolbarTitle.text = this.getString(R.string.bb_project)
            }

            "picture" -> {
                changePage(PictureListFragment())
                toolbarLayoutWithTitleBinding.vToolbarTitle.text = this.getString(R.string.bb_picture)

            }
        }
    }

    private fun changePage(fragment: Fragment) {
        toolbarLayoutWithTitleBinding.vToolbarTitle.visibility = if (fragment is NewsFragment) View.GONE else View.VISIBLE
        toolbarLayoutWithTitleBinding.vStarTitle.visibility = if (fragment is NewsFragment) View.VISIBLE else View.GONE
        this.supportFragmentManager.beginTransaction().replace(R.id.vContent, fragment)
        // Runs any transactions that were already committed but are still pending, so the replace
        // below is applied after them.
        this.supportFragmentManager.executePendingTransactions()
        // commitAllowingStateLoss lets the replace go through even after the state has been saved,
        // for example when the delayed notification routing triggers a tab switch. The change is
        // then not kept in the saved state.
        this.supportFragmentManager.beginTransaction().replace(R.id.vContent, fragment).commitAllowingStateLoss()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismisses the cover ad dialog so its window is not left attached to a destroyed
        // activity.
        coverAdDialog?.dismiss()
    }

    /**
     * Firebase Analytics limits the length of string parameter values, so the token is split into
     * 90-character pieces named token0, token1 and so on, plus token_size. For example, a
     * 163-character token gives token0 of 90 characters, token1 of 73 and token_size "2".
     */
    private fun getFcmToken() {
        val tokenTask = FirebaseMessaging.getInstance().token
        tokenTask?.addOnSuccessListener {
            Log.d(TAG, "onCreate:FCM TOKEN:$it ")
            val chunks=it.chunked(90)
            Log.d(TAG, "getFcmToken:chunks:$chunks")
            val bundle=Bundle()
            chunks.forEachIndexed { index: Int, s: String ->
                bundle.putString("token$index",s)
            }
            bundle.putString("token_size",chunks.size.toString())
            Log.d(TAG, "getFcmToken:bundle:$bundle")
            firebaseAnalytics.logEvent("FCMTokenApp",bundle)
        }

    }

}
