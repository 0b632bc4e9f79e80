/*
 * Shows one news article with a shrinking video header, or a full-screen cover ad when the newsId
 * argument is -1. For an article, init builds the view models, list adapter and app bar listener,
 * getData requests the content and watermark ad, and observeViewModel fills the list, toolbar,
 * video player, share text and watermark as the LiveData emit. onResume starts delayed auto-play,
 * registers the shared cover ad receiver and starts ShowCoverAdService, counting each visit in the
 * shared currentPosition. onDfpAdReceive builds the cover ad dialog only when that count matches
 * the ad's repeats. onPause and onDestroyView release these in reverse.
 */
package com.renmetix.app.entertainment.newscontent

import android.app.BackgroundServiceStartNotAllowedException
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.material.appbar.AppBarLayout
import com.renmetix.app.entertainment.R
import com.renmetix.app.entertainment.ad.AdEnum
import com.renmetix.app.entertainment.ad.TempData
import com.renmetix.app.entertainment.ad.model.AdModel
import com.renmetix.app.entertainment.ad.viewmodel.AdViewModel
import com.renmetix.app.entertainment.customView.CoverAdDialog
import com.renmetix.app.entertainment.databinding.FragmentNewsContentAdBinding
import com.renmetix.app.entertainment.databinding.FragmentNewsContentBinding
import com.renmetix.app.entertainment.fontsize.FontSizeChangeListener
import com.renmetix.app.entertainment.fontsize.FontSizeChangeReceiver
import com.renmetix.app.entertainment.newscontent.viewmodel.NewsContentViewModel
import com.renmetix.app.entertainment.util.ADUtil
import com.renmetix.app.entertainment.util.Logger
import com.renmetix.app.entertainment.util.Tracker
import com.renmetix.app.entertainment.util.Tracker.EventKey
import com.renmetix.app.entertainment.util.Tracker.EventName
import com.renmetix.app.entertainment.util.WaterMarkUtil
import com.renmetix.app.entertainment.videolist.CustomGridLayoutManager
import com.renmetix.app.entertainment.videomanager.VideoManager
import com.renmetix.app.entertainment.videomanager.VideoPrepareInterFace
import kotlinx.coroutines.launch
import kotlin.math.abs
import kotlin.math.roundToInt

class NewsContentFragment : Fragment(), FontSizeChangeListener, OnAdReceive, VideoPrepareInterFace {
    /**
     * Log tag taken from the class name, so it follows a rename of the class.
     */
    val TAG: String = NewsContentFragment::class.java.simpleName

    /**
     * Only one of the two bindings is set at a time: onCreateView picks one by newsId and nulls
     * the other, and onDestroyView clears both.
     */
    private var _fragmentNewsContentAdBinding: FragmentNewsContentAdBinding? = null
    private var _fragmentNewsContentBinding: FragmentNewsContentBinding? = null
    private lateinit var newsContentViewModel: NewsContentViewModel
    private lateinit var adViewModel: AdViewModel
    private var newsContentAdapter: NewsContentAdapter? = null
    private var videoManager: VideoManager? = null
    /**
     * Built in init and handed to each VideoManager, which calls it to lock or unlock scrolling of
     * the article list.
     */
    private var stopVideoScrolling: StopVideoScrolling? = null
    /**
     * Filled from the share info emission; read later by the tracking events as the content label.
     */
    private var newsTitle = ""
    private val fontSizeChangeReceiver = FontSizeChangeReceiver()
    internal var coverAdDialog: CoverAdDialog? = null
    internal val fragmentNewsContentAdBinding get() = _fragmentNewsContentAdBinding
    private val fragmentNewsContentBinding get() = _fragmentNewsContentBinding
    /**
     * Last verticalOffset seen by the app bar listener. The start value of -1 makes the first
     * callback differ from it, so the header is sized on the first report.
     */
    private var offset = -1


    /**
     * Stops onResume from registering the shared cover ad receiver twice; cleared again in
     * onPause.
     */
    private var isCoverAdRegister = false
    /**
     * Read from the arguments with a default of 0; the !! throws if the fragment was built without
     * arguments. The value -1 selects the ad layout everywhere below.
     */
    val newsId: Int get() = arguments?.getInt(KEY_NEWS_ID, 0)!!
    /**
     * False when the argument is missing or the fragment has no arguments.
     */
    private val fromMoreNews: Boolean get() = arguments?.getBoolean("fromMoreNews") == true

    /**
     * Callback used to lock the content list, for example while the player needs touch input.
     */
    interface StopVideoScrolling {
        fun stopVideoScrolling(stopContent: Boolean)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout is chosen once here; onViewCreated, onResume and the observers test newsId
        // again to stay on the same path.
        Log.d(TAG, "onCreateView: newsId:" + newsId)
        if (newsId != -1) {
            _fragmentNewsContentBinding = FragmentNewsContentBinding.inflate(inflater, container, false)
            _fragmentNewsContentAdBinding = null
            return fragmentNewsContentBinding?.root
        } else {
            _fragmentNewsContentAdBinding =
                FragmentNewsContentAdBinding.inflate(inflater, container, false)
            _fragmentNewsContentBinding = null
            return fragmentNewsContentAdBinding?.root
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Lets the fragment take part in options menu handling.
        setHasOptionsMenu(true)
        // The order matters: init creates the lateinit view models that getData calls and
        // observeViewModel observes, so swapping the calls would throw.
        if (newsId != -1) {
            init()
            getData()
            observeViewModel()
            registerReceiver()
        } else {
            // Ad path: with no context there is nothing to load, so the method returns early.
            val context = context ?: return
            // Only the first COVER_AD entry from the shared ad list is used; with none, the page
            // stays empty.
            val newsContentAd = TempData.allAdData.filter {
                it.adLocationId == AdEnum.COVER_AD
            }
            if (newsContentAd.isNotEmpty()) {
                ADUtil.fetchAd(
                    context,
                    newsContentAd[0],
                    object : ADUtil.OnAdSuccess() {
                        override fun onAdSuccess(adManagerAdView: AdManagerAdView) {
                            super.onAdSuccess(adManagerAdView)
                            adManagerAdView.setBackgroundColor(
                                ContextCompat.getColor(
                                    context,
                                    R.color.black
                                )
                            )
                            Log.d(TAG, "onAdSuccess:fragmentNewsContentAdBinding?.vAdLayout?.addView(adManagerAdView) ")
                            // The ad can arrive after onDestroyView has cleared the binding; the
                            // ?. then drops the view.
                            fragmentNewsContentAdBinding?.vAdLayout?.addView(adManagerAdView)
                        }
                    }
                )
            }
        }
    }



    /**
     * Called only from the video data observer, after videoManager exists, because both handlers
     * read its state with !!.
     */
    private fun setListener() {
        fragmentNewsContentBinding?.run {
            vVideoMute.setOnClickListener {
                videoManager?.run {
                    // Mute is forwarded to whichever player manager is present, by clicking that
                    // player's own mute control, and then the icons are refreshed.
                    exoPlayerManager?.vExoPlayerMute?.performClick()
                    youtubeManager?.vYoutubeMute?.performClick()
                }
                setControllerStatus()
            }

            vVideoControl.setOnClickListener {
                if (videoManager?.isPlaying!!) videoManager?.playerToPause() else videoManager?.playerToPlay()
                setControllerStatus()
            }
        }
    }

    /**
     * Registered on the context and undone in onDestroyView; the fragment becomes the listener for
     * font size changes.
     */
    private fun registerReceiver() {
        val context = context ?: return
        fontSizeChangeReceiver.setFontSizeChangeListener(this)
        ContextCompat.registerReceiver(context, fontSizeChangeReceiver, IntentFilter(FontSizeChangeReceiver.FONT_CHANGE), ContextCompat.RECEIVER_EXPORTED)
    }

    /**
     * Sets up the article view. It must run after the view is created, since it reads the binding
     * and app bar layout params.
     */
    private fun init() {
        newsContentViewModel = ViewModelProvider(this).get(NewsContentViewModel::class.java)
        adViewModel = ViewModelProvider(this).get(AdViewModel::class.java)
        // The !! throws if the fragment is not attached, because the adapter needs a context.
        newsContentAdapter = context?.let { NewsContentAdapter(it, childFragmentManager) }!!

        fragmentNewsContentBinding?.run {
            // CustomGridLayoutManager is used so that stopVideoScrolling can switch the list's
            // scrolling on and off.
            vNewsContentList.layoutManager = CustomGridLayoutManager(vNewsContentList.context)
            vNewsContentList.adapter = newsContentAdapter


            // stopContent true turns off both list scrolling and nested scrolling, so the list can
            // neither move nor push the app bar to collapse.
            stopVideoScrolling = object : StopVideoScrolling {
                override fun stopVideoScrolling(stopContent: Boolean) {
                    (vNewsContentList.layoutManager as CustomGridLayoutManager).setScrollEnabled(
                        !stopContent
                    )
                    vNewsContentList.isNestedScrollingEnabled = !stopContent
                }
            }

            // Resizes the video box as the app bar moves: it shrinks toward a third of the bar
            // width at 16:9 while collapsing and grows back to the full bar size while expanding.
            vAppBar.addOnOffsetChangedListener(
                AppBarLayout.OnOffsetChangedListener { layout, verticalOffset ->
                    activity?.runOnUiThread {
                        // The player container is the ExoPlayer view when one exists, otherwise
                        // the YouTube view; both may be null before a video loads.
                        val mVideoContainer: FrameLayout? =
                            if (videoManager?.exoPlayerManager?.mPlayerView == null) {
                                videoManager?.youtubeManager?.vYoutubePlayerView
                            } else {
                                videoManager?.exoPlayerManager?.mPlayerView
                            }
                        // delta is the previous offset minus the new one. Offsets grow more
                        // negative while collapsing, so -100 to -150 gives delta 50, which means
                        // collapsing. Equal offsets leave delta at the old offset, but the
                        // branches below then skip because verticalOffset equals offset.
                        var delta = offset
                        if (delta != verticalOffset) {
                            delta -= verticalOffset
                        }
                        // Smallest video size, for example a bar 1080 wide gives 360 by 202, since
                        // 360*9/16 is 202.5 and truncates.
                        val minVideoWidth = layout.width / 3
                        val minVideoHeight =
                            minVideoWidth * 9 / 16
                        // The size changes in proportion to the scroll, doubled. For example
                        // minVideoWidth 360, totalScrollRange 300 and delta 50 give 360/300*50*2 =
                        // 120 px.
                        val deltaWidth =
                            ((minVideoWidth.toFloat() / layout.totalScrollRange) * delta * 2).roundToInt()
                        val deltaHeight =
                            ((minVideoHeight.toFloat() / layout.totalScrollRange) * delta * 2).roundToInt()
                        // Collapsing: the icons are refreshed and the box shrinks.
                        if (delta > 0 && verticalOffset != offset) {
                            setControllerStatus()
                            // The box shrinks by the step only while it stays above the minimum
                            // and the bar is not fully collapsed (abs(offset) equal to
                            // totalScrollRange); otherwise it snaps to the minimum, so rounding
                            // cannot leave it too large.
                            if (vVideoLayout.layoutParams.width - deltaWidth > minVideoWidth && abs(
                                    verticalOffset
                                ) - layout.totalScrollRange != 0
                            ) {
                                vVideoLayout.layoutParams.width -= deltaWidth
                                mVideoContainer?.run {
                                    val params = layoutParams
                                    // The player container is resized by the same step so that it
                                    // stays the size of vVideoLayout.
                                    params?.width = params?.width?.minus(deltaWidth)!!
                                }
                            } else {
                                vVideoLayout.layoutParams.width = minVideoWidth
                                mVideoContainer?.run {
                                    val params = layoutParams
                                    params?.width = minVideoWidth
                                }
                            }
                            if (vVideoLayout.layoutParams.height - deltaHeight > minVideoHeight && abs(
                                    verticalOffset
                                ) - layout.totalScrollRange != 0
                            ) {
                                vVideoLayout.layoutParams.height -= deltaHeight
                                mVideoContainer?.run {
                                    val params = layoutParams
                                    params?.height = params?.height?.minus(deltaHeight)!!
                                }
                            } else {
                                vVideoLayout.layoutParams.height = minVideoHeight
                                mVideoContainer?.run {
                                    val params = layoutParams
                                    params?.height = minVideoHeight
                                }
                            }
                            vVideoLayout.requestLayout()
                        } else if (delta < 0 && verticalOffset != offset) {
                            if (vVideoLayout.layoutParams.width - deltaWidth < layout.width && verticalOffset != 0) {
                                vVideoLayout.layoutParams.width -= deltaWidth
                                mVideoContainer?.run {
                                    val params = layoutParams
                                    params?.width = params?.width?.minus(deltaWidth)!!
                                }
                            } else {
                                vVideoLayout.layoutParams.width = layout.width
                                mVideoContainer?.run {
                                    val params = layoutParams
                                    params?.width = layout.width
                                }
                            }
                            if (vVideoLayout.layoutParams.height - deltaHeight < layout.height && verticalOffset != 0) {
                                vVideoLayout.layoutParams.height -= deltaHeight
                                mVideoContainer?.run {
                                    val params = layoutParams
                                    params?.height = params?.height?.minus(deltaHeight)!!
                                }
                            } else {
                                vVideoLayout.layoutParams.height = layout.height
                                mVideoContainer?.run {
                                    val params = layoutParams
                                    params?.height = layout.height
                                }
                            }
                            vVideoLayout.requestLayout()
                        }
                        // Saved for the next callback's delta.
                        offset = verticalOffset
                    }
                })

        }
        // Needs vAppBar's CoordinatorLayout params, so it runs after the binding is set up.
        stopCollapseWhenDragging()
    }



    /**
     * Also used by the retry click in the error view. It requests the article and the first
     * WATER_MARK ad, if there is one.
     */
    private fun getData() {
        newsContentViewModel.fetchNewsContent(newsId)
        val newsContentAd = TempData.allAdData.filter {
            it.adLocationId == AdEnum.WATER_MARK
        }
        if (newsContentAd.isNotEmpty()) {
            adViewModel.fetchApiAd(newsContentAd[0])
        }
    }



    private fun observeViewModel() {
        // A null message changes nothing. An empty one hides the error view, and a non-empty one
        // shows it with a retry that refetches and hides it again.
        newsContentViewModel.errorMessage.observe(viewLifecycleOwner, { errorMessage ->
            fragmentNewsContentBinding?.include?.run {
                errorMessage?.let {
                    vRefreshLayout.visibility =
                        if (errorMessage.isNotEmpty()) LinearLayout.VISIBLE else LinearLayout.GONE
                    vErrorMessage.text = errorMessage
                    vRefreshLayout.setOnClickListener {
                        getData()
                        vRefreshLayout.visibility = LinearLayout.GONE
                    }
                }
            }
        })

        // Shows the progress bar only while loading; null values are ignored.
        newsContentViewModel.isLoading.observe(viewLifecycleOwner, { isLoading ->
            isLoading?.let { itIsLoading ->
                fragmentNewsContentBinding?.vProgress?.run {
                    visibility = if (itIsLoading) ProgressBar.VISIBLE else ProgressBar.GONE
                }
            }
        })

        newsContentViewModel.run {
            getNewsContent().observe(viewLifecycleOwner, { newsContentData ->
                Log.d(TAG, "observeViewModel:newsContentViewModel.newsContent.observe ")
                newsContentData?.let {

                    activity?.runOnUiThread {
                        // The adapter receives the whole article, and the font and share menu
                        // items appear only once content has arrived.
                        newsContentAdapter?.setData(it)
                        if (newsId != -1) {
                            Log.d(TAG, "observeViewModel: newsId != -1")
                            val menu = fragmentNewsContentBinding?.vToolbar?.menu
                            Log.d(TAG, "observeViewModel: menu:" + menu)
                            val item1 = menu?.findItem(R.id.font_select)
                            val item2 = menu?.findItem(R.id.share)
                            item1?.isVisible = true
                            item2?.isVisible = true

                        }

                    }


                }
            })

            // Each emission creates a new VideoManager in vVideoLayout. The app bar is sized to
            // 16:9 of the video width, and the collapsed toolbar to a third of that width at 16:9,
            // which matches the listener's minimum height. For example, 1080 wide gives a bar 607
            // high and a toolbar 202 high.
            getVideoData().observe(viewLifecycleOwner, { info ->
                activity?.let { fragmentActivity ->
                    fragmentActivity.runOnUiThread {
                        fragmentNewsContentBinding?.run {
                            vVideoTitle.text = info.videoTitle
                            val videoUrl = info.videoUrl
                            val adCode = info.adCode
                            videoManager = VideoManager(
                                fragmentActivity, videoUrl, adCode, vVideoLayout, info.videoImage,
                                this@NewsContentFragment, stopVideoScrolling
                            )
                            vAppBar.layoutParams?.height =
                                vVideoLayout.layoutParams.width * 9 / 16
                            vAppBar.layoutParams.width = vVideoLayout.layoutParams.width
                            vCollapsingToolBar.layoutParams?.height =
                                vAppBar.layoutParams.width / 3 * 9 / 16
                            vAppBar.visibility = AppBarLayout.VISIBLE
                            // Attached here, after videoManager is assigned, because the click
                            // handlers dereference it.
                            setListener()
                        }
                    }
                }
            })

            // Share info is a map with "title" and "shareUrl". The title goes into newsTitle
            // before logMoreNewsEvent reads it; a missing title becomes the text "null".
            getShareInfo().observe(viewLifecycleOwner) { info ->
                Log.d(TAG, "observeViewModel:info:" + info + " ")
                info?.let {

                    newsTitle = it["title"].toString()
                    Log.d(TAG, "observeViewModel:newsTitle:" + newsTitle + " ")

                    Log.d(TAG, "observeViewModel: newsId:" + newsId)

                    logMoreNewsEvent()
                    // The share text is built from the setting_share_link format string with the
                    // title and URL, then handed to the toolbar.
                    val shareString = String.format(
                        getString(R.string.setting_share_link), it["title"],
                        it["shareUrl"]
                    )
                    Log.d(TAG, "observeViewModel: shareString:" + shareString)
                    Log.d(TAG, "observeViewModel:fragmentNewsContentBinding:" + fragmentNewsContentBinding + " ")
                    fragmentNewsContentBinding?.vToolbar?.setShareUrl(shareString)
                }
            }

            // Draws the watermark ad over the article; the !! throws if the LiveData emits null.
            adViewModel.apiAd.observe(viewLifecycleOwner, { model ->
                context?.let {
                    WaterMarkUtil.setWaterMark(
                        it,
                        fragmentNewsContentBinding?.vWaterMark,
                        model!!
                    )
                }
            })
        }
    }

    /**
     * Runs each time share info emits, and only for pages opened from more news. The coroutine is
     * bound to the view lifecycle, so it is cancelled if the view is destroyed first.
     */
    private fun logMoreNewsEvent() {
        //從「更多消息」進入時記錄事件(fromMoreNews)
        if (fromMoreNews) {
            // 使用 viewLifecycleOwner.lifecycleScope
            viewLifecycleOwner.lifecycleScope.launch {
                Tracker.trackEventGeneral(
                    requireContext(),
                    EventName.MORE_NEWS.eventName,
                    mapOf(
                        EventKey.CONTENT_ID.key to newsTitle,
                        EventKey.LABEL.key to newsId
                    )
                )
            }
        }
    }


    /**
     * Keeps the play/pause and mute icons in line with the player state. It reads videoManager
     * with !!, so it must run only after a video is set.
     */
    private fun setControllerStatus() {
        fragmentNewsContentBinding?.run {
            context?.let {
                vVideoControl.setImageDrawable(
                    if (videoManager?.isPlaying!!) {
                        ContextCompat.getDrawable(it, R.drawable.exo_controls_pause)
                    } else {
                        ContextCompat.getDrawable(it, R.drawable.exo_controls_play)
                    }
                )
                vVideoMute.setImageDrawable(
                    if (videoManager?.isPlayerMute!!) {
                        ContextCompat.getDrawable(it, R.drawable.ic_mute)
                    } else {
                        ContextCompat.getDrawable(it, R.drawable.ic_unmute)
                    }
                )
            }
        }
    }


    /**
     * Releases the player, dialog and adapter before the bindings are cleared. On the ad path the
     * font receiver was never registered, so unregistering throws and the exception is caught.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        videoManager?.playerDestroy()
        coverAdDialog?.dismiss()
        newsContentAdapter?.destroy()
        try {
            context?.let {
                it.unregisterReceiver(fontSizeChangeReceiver)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        _fragmentNewsContentBinding = null
        _fragmentNewsContentAdBinding = null
    }


    /**
     * Rebinds every row so that the new text size applies.
     */
    override fun onFontSizeChange() {
        newsContentAdapter?.notifyDataSetChanged()
    }

    /**
     * Called through the shared CoverAdReceiver. The ad is fetched only while this page is visible
     * and resumed. The dialog is built only if the activity is still alive and currentPosition
     * equals the ad's repeats, so repeats "3" yields a dialog only on the third counted visit.
     */
    override fun onDfpAdReceive(adModel: AdModel) {
        if (isVisible && newsId != 0 && isResumed) {
            activity?.let {
                ADUtil.fetchAd(
                    it,
                    adModel,
                    object : ADUtil.OnAdSuccess() {
                        override fun onAdSuccess(adManagerAdView: AdManagerAdView) {
                            super.onAdSuccess(adManagerAdView)
                            if (!it.isFinishing && !it.isDestroyed && currentPosition == adModel.repeats.toInt()) {
                                coverAdDialog = CoverAdDialog(it, adManagerAdView)
                            }
                        }

                        override fun onAdError() {
                            super.onAdError()
                            Logger.d(TAG, "onDfpAdReceive onAdError ")
                        }
                    })
            }
        }
    }

    /**
     * Pausing here keeps audio from playing behind other screens. Unregistering lets the page
     * resumed next claim the shared receiver.
     */
    override fun onPause() {
        super.onPause()
        videoManager?.playerToPause()
        unregisterCoverAdReceiver()
    }

    /**
     * The flag is cleared so that the next onResume registers again.
     */
    private fun unregisterCoverAdReceiver() {
        try {
            context?.let {
                LocalBroadcastManager.getInstance(it).unregisterReceiver(coverAdReceive)
                isCoverAdRegister = false

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * coverAdReceive is one shared instance, so setListener points its callbacks at the page
     * registering now. The flag is set even when there is no context to register with.
     */
    private fun registerCoverAdReceiver() {
        coverAdReceive.setListener(this)
        context?.let {
            LocalBroadcastManager.getInstance(it).registerReceiver(
                coverAdReceive,
                IntentFilter(
                    CoverAdReceiver.RECEIVER_ACTION
                )
            )
        }
        isCoverAdRegister = true
    }

    /**
     * Auto-play is scheduled first; the cover ad step follows only for article pages.
     */
    override fun onResume() {
        super.onResume()
        autoPlayVideo()
        //判斷newsId是否為-1之後顯示新聞插頁廣告
        if (isVisible && newsId != -1 && isResumed) {
            // Runs only while the whole app is in the foreground; if the system still refuses to
            // start the service, the error is logged and the page carries on.
            if (ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                if (!isCoverAdRegister) {
                    registerCoverAdReceiver()
                }
                context?.let {
                    // currentPosition lives in the companion object, so it counts visits across
                    // all article pages, not just this one.
                    currentPosition++
                    Logger.d(TAG, "newsId : $newsId")
                    Logger.d(TAG, "currentPosition = $currentPosition")
                    try {
                        it.startService(Intent(it, ShowCoverAdService::class.java))
                    } catch (e: BackgroundServiceStartNotAllowedException) {
                        Logger.e(
                            TAG,
                            "Skip starting service in background: " + e.message
                        )
                    }
                }
            }
        }
    }


    override fun onVideoPrepare() {
        autoPlayVideo()
    }

    private fun autoPlayVideo() {
        // After 200 ms the state is checked again, so a page paused or hidden in the meantime does
        // not start playing. Called from onResume and when the video reports it is prepared.
        Handler(Looper.getMainLooper()).postDelayed({
            if (isResumed&&isVisible&&newsId!=-1) {
                videoManager?.playerToPlay()
            }
        }, 200)
    }

    //三秒後若頁面仍可見，送出一次滑動事件
    private fun sendSlideEvent() {
        // The state is checked again when the 3 seconds are up, so leaving the page before then
        // sends nothing.
        Handler(Looper.getMainLooper()).postDelayed({
            if (isVisible && isResumed) {
                context?.let {
                    Tracker.trackEvent(it, "新聞內頁", "滑動", newsTitle)
                }
            }
        }, 3000)
    }

    //禁止拖曳AppBarLayout
    private fun stopCollapseWhenDragging() {
        // The cast throws if the binding is null. A default Behavior is installed if none exists,
        // so the drag callback has something to attach to.
        val layoutParams =
            (fragmentNewsContentBinding?.vAppBar?.layoutParams as CoordinatorLayout.LayoutParams)
        if (layoutParams.behavior == null) {
            layoutParams.behavior = AppBarLayout.Behavior()
        }
        val appBarLayoutBehavior = layoutParams.behavior as AppBarLayout.Behavior?
        appBarLayoutBehavior!!.setDragCallback(object :
            AppBarLayout.Behavior.DragCallback() {
            // Refusing drags on the bar itself means it collapses only through nested scrolling of
            // the list, which stopVideoScrolling can switch off.
            override fun canDrag(appBarLayout: AppBarLayout): Boolean {
                return false
            }
        })
    }


    companion object {
        private const val KEY_NEWS_ID = "newsId"
        /**
         * One receiver shared by all instances; the latest caller of registerCoverAdReceiver
         * becomes its listener.
         */
        private val coverAdReceive = CoverAdReceiver()
        /**
         * Visit counter for the process, compared against an ad's repeats in onDfpAdReceive.
         */
        var currentPosition = 0


        /**
         * Pass -1 as newsId to get the cover ad page. fromMoreNews only controls the more news
         * tracking event.
         */
        fun newInstance(
            newsId: Int,
            fromMoreNews: Boolean
        ): NewsContentFragment {
            return NewsContentFragment().apply {
                arguments = Bundle().apply {
                    putInt(KEY_NEWS_ID, newsId)
                    putBoolean("fromMoreNews", fromMoreNews)
                }
            }
        }
    }
}
