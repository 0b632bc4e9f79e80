/*
 * Provides an abstract list screen that inflates a shared layout with a swipe-refresh list, a
 * collapsible banner pager and a loading/error area, and leaves fetching, clearing, paging and
 * font-size handling to subclasses. In onViewCreated it gets the banner ViewModel, then runs the
 * subclass init, wires the refresh and scroll listeners, starts observing banner data and
 * registers two broadcast receivers, in that order. Scrolling near the last rows calls loadMore
 * once, and it can fire again only after the next loading update clears isLoadMore. Accumulated
 * scrolling past 15 pixels in either direction collapses or restores the banner and slides the
 * activity's bottom bar. The binding and the receiver registrations last only from view creation
 * to onDestroyView.
 */
package com.renmetix.app.entertainment.basicClass

import android.animation.ValueAnimator
import android.content.Context
import android.content.IntentFilter
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.renmetix.app.entertainment.R
import com.renmetix.app.entertainment.databinding.FragmentBaseBinding
import com.renmetix.app.entertainment.fontsize.FontSizeChangeListener
import com.renmetix.app.entertainment.fontsize.FontSizeChangeReceiver
import com.renmetix.app.entertainment.layoutType.LayoutTypeChangeListener
import com.renmetix.app.entertainment.layoutType.LayoutTypeChangeReceiver
import com.renmetix.app.entertainment.news.BannerAdapter
import com.renmetix.app.entertainment.overallinfo.model.OverAllInfo
import com.renmetix.app.entertainment.overallinfo.viewmodel.OverAllInfoViewModel

/**
 * The spinner, refresh indicator and retry area react only after a subclass passes its own
 * BaseViewModel to observeLoadingAndError.
 */
abstract class BaseListFragment : Fragment(), FontSizeChangeListener, LayoutTypeChangeListener {

    companion object {
        private const val TAG = "BaseListFragment"
    }

    // ViewBinding
    private var _fragmentBaseBinding: FragmentBaseBinding? = null
    /**
     * Non-null accessor that works only between onCreateView and onDestroyView; outside that
     * window the backing field is null and reading it throws.
     */
    protected val fragmentBaseBinding get() = _fragmentBaseBinding!!

    // ViewModel
    lateinit var overAllInfoViewModel: OverAllInfoViewModel
    /**
     * Built once per view by setBanner from the first non-empty banner list; while it is non-null,
     * later banner emissions are ignored.
     */
    private var bannerAdapter: BannerAdapter? = null

    // Animation States
    internal var originBannerHeight = 0 // 原始父容器高度
    /**
     * True only while the bottom bar's slide runs; startBottomBarAnimation returns without acting
     * while it is set, so a slide is never restarted part-way.
     */
    internal var isInAnimation = false // 是否在 Animation 狀態中
    /**
     * Holds the bottom bar's target state; it is flipped before the slide starts, so the animation
     * listener reads the new state.
     */
    internal var isBottomBarHide = false // 是否在 BottomBar 隱藏狀態

    // Receiver
    private val fontSizeChangeReceiver = FontSizeChangeReceiver()
    /**
     * Both receivers live as long as the fragment, are registered for each new view and are
     * unregistered in onDestroyView.
     */
    private val layoutTypeChangeReceiver = LayoutTypeChangeReceiver()

    // Load More
    var isLoadMore: Boolean = false

    /**
     * Vertical scroll summed since the last banner/bottom-bar decision; it goes back to 0 each
     * time the ±15 threshold is crossed and on refresh.
     */
    private var scrollDy = 0

    private var mView: View? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Log.d(TAG, "onCreateView: ")
        // The binding is created here, before onViewCreated, so every setup step there can read
        // it.
        _fragmentBaseBinding = FragmentBaseBinding.inflate(inflater, container, false)
        return fragmentBaseBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d(TAG, "onViewCreated: ")

        // Scoped to the fragment rather than its view, so banner data survives view recreation
        // while observers are re-added per view.
        overAllInfoViewModel = ViewModelProvider(this)[OverAllInfoViewModel::class.java]

        // init runs first, so the subclass's own setup comes before any callback from the
        // listeners, observers and receivers registered next.
        init()
        setListener()
        observeViewModel()
        registerReceiver()

        // 監聽 banner 的父容器高度變化 (vBannerLayout)
        fragmentBaseBinding.apply {
            // originBannerHeight stays 0 until this listener sees a measured pager height; while
            // it is 0 the scroll handler never collapses the banner.
            vBannerLayout.viewTreeObserver.addOnGlobalLayoutListener(
                object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // 確保 banner view pager 已經完成佈局，並從中取得其高度。
                        // 該高度代表 banner 在正常狀態下的高度，通常在螢幕沒有滾動或縮放時不會改變。
                        if (vBannerViewPager.measuredHeight != 0) {
                            originBannerHeight = vBannerViewPager.measuredHeight
                            // Removed after the first non-zero reading, so later height changes
                            // from the collapse animation cannot overwrite the full height.
                            vBannerLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        }
                    }
                })
        }
    }

    override fun onStart() {
        super.onStart()
        Log.d(TAG, "onStart: ")
    }

    override fun onResume() {
        super.onResume()
        Log.d(TAG, "onResume: ")
    }

    abstract fun init()

    // 註冊 Receiver
    private fun registerReceiver() {
        // The listener is attached before registering, so a broadcast that arrives right after
        // registration already reaches this fragment.
        fontSizeChangeReceiver.setFontSizeChangeListener(this)

        context?.apply {
            // RECEIVER_EXPORTED lets broadcasts sent by other apps reach the receiver; when the
            // fragment has no context, registration is skipped.
            ContextCompat.registerReceiver(
                this,
                fontSizeChangeReceiver,
                IntentFilter(FontSizeChangeReceiver.FONT_CHANGE),
                ContextCompat.RECEIVER_EXPORTED
            )
        }

        layoutTypeChangeReceiver.setLayoutTypeChangeListener(this)

        context?.apply {
            ContextCompat.registerReceiver(
                this,
                layoutTypeChangeReceiver,
                IntentFilter("com.renmetix.app.entertainment.Layout_CHANGE"),
                ContextCompat.RECEIVER_EXPORTED
            )
        }
    }

    abstract override fun onFontSizeChange()

    private fun observeViewModel() {
        // 監聽資料
        overAllInfoViewModel.bannerData.observe(viewLifecycleOwner) { bannerDataList ->
            Log.d(TAG, "observeViewModel:overAllInfoViewModel.bannerData.observe")
            // Null emissions are dropped; an empty list still reaches setBanner, which then hides
            // the banner.
            bannerDataList?.let {
                setBanner(it)
            }
        }
    }

    /**
     * Call only after the view exists, because both observers are bound to viewLifecycleOwner.
     */
    fun observeLoadingAndError(viewModel: BaseViewModel) {
        // 監聽加載狀態
        viewModel.isLoading.observe(viewLifecycleOwner) { isLoading: Boolean? ->
            isLoadMore = false
            // Every loading update, true or false, first clears isLoadMore, which re-arms the
            // scroll listener's load-more trigger; a null value leaves the indicators untouched.
            isLoading?.let {
                fragmentBaseBinding.vSwipeRefreshLayout.isRefreshing = false
                fragmentBaseBinding.vProgress.visibility = if (it) View.VISIBLE else View.GONE
            }
        }

        // 監聽錯誤訊息
        viewModel.errorMessage.observe(viewLifecycleOwner) { errorMessage: String? ->
            errorMessage?.let {
                fragmentBaseBinding.vSwipeRefreshLayout.isRefreshing = false
                with(fragmentBaseBinding.includeFragmentBase) {
                    // An empty message hides the retry area, and a non-empty one shows it with the
                    // text.
                    vRefreshLayout.isVisible = it.isNotEmpty()
                    vErrorMessage.text = it
                    // A tap re-requests data through the subclass's getData and hides the area
                    // until another error arrives.
                    vRefreshLayout.setOnClickListener {
                        getData()
                        vRefreshLayout.visibility = View.GONE
                    }
                }
            }
        }
    }

    private fun setListener() {
        // fragmentBaseBinding 可能為 null，需要加安全條件
        _fragmentBaseBinding?.let {
            // Pull-to-refresh goes through refresh, which also resets the scroll sum and clears
            // the old rows.
            it.vSwipeRefreshLayout.setOnRefreshListener {//下拉刷新
                refresh()
            }
            it.vBaseRecyclerView.addOnScrollListener(loadMoreListener)
        } ?: Log.e(TAG, "setListener: fragmentBaseBinding is null")
    }

    abstract fun getData()

    /**
     * Order matters: clearData empties the list before getData fetches, and the spinner stays
     * shown until observeLoadingAndError sees a loading update or an error.
     */
    private fun refresh() {
        scrollDy = 0
        clearData()
        getData()
        fragmentBaseBinding.vSwipeRefreshLayout.isRefreshing = true
    }

    abstract fun clearData()

    // 滑動監聽
    private val loadMoreListener: RecyclerView.OnScrollListener =
        object : RecyclerView.OnScrollListener() {
            override fun onScrolled(
                recyclerView: RecyclerView,
                dx: Int,
                dy: Int
            ) {
                super.onScrolled(recyclerView, dx, dy)
                if (recyclerView.layoutManager != null) {
                    // The casts assume a LinearLayoutManager or a subclass of it; any other layout
                    // manager makes them throw.
                    val lastVisibleItem =
                        (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                    val totalItemCount =
                        (recyclerView.layoutManager as LinearLayoutManager).itemCount
                    //最後面三個item加載更多
                    if (lastVisibleItem >= totalItemCount - if (totalItemCount > 2) 3 else 1) {
                        // With 20 items the threshold is 20 - 3 = 17, so reaching position 17 or
                        // later while scrolling down calls loadMore; with 2 items it is 2 - 1 = 1.
                        // isLoadMore then blocks further calls until the next loading update.
                        if (dy > 0) {
                            if (!isLoadMore) {
                                loadMore()
                                isLoadMore = true
                            }
                        }
                    }

                    // 滑動距離累計
                    scrollDy += dy
                    // Small moves add up: three scrolls of dy 6 give 18 > 15, which resets the sum
                    // and hides the banner and bar; showing them again needs the sum to fall below
                    // -15.
                    if (scrollDy > 15) {
                        scrollDy = 0
                        // 向下滑動時隱藏
                        if (fragmentBaseBinding.vBannerLayout.height == originBannerHeight && originBannerHeight != 0) {
                            // Collapses only from the full, known height; a banner part-way
                            // through an animation is neither full nor 0, so neither branch starts
                            // a competing animation.
                            startBannerAnimation(originBannerHeight.toFloat(), 0f)
                        }
                        if (!isBottomBarHide) {
                            // startBottomBarAnimation toggles the bar, so it is called only when
                            // the bar's state differs from the one wanted.
                            startBottomBarAnimation()
                        }
                    } else if (scrollDy < -15) {
                        scrollDy = 0
                        // 向上滑動時顯示
                        if (fragmentBaseBinding.vBannerLayout.height != originBannerHeight && fragmentBaseBinding.vBannerLayout.height == 0) {
                            // Expands only from a fully collapsed height of 0, back to the height
                            // captured by the global layout listener.
                            startBannerAnimation(0f, originBannerHeight.toFloat())
                        }
                        if (isBottomBarHide) {
                            startBottomBarAnimation()
                        }
                    }
                }
            }
        }

    abstract fun loadMore()

    private fun setBanner(bannerDataList: ArrayList<OverAllInfo.OverAllInfoModel>) {
        Log.d(TAG, "setBanner: ")
        // isAdded guards the use of childFragmentManager; an empty list or a detached fragment
        // drops the adapter and hides the banner layout.
        if (bannerDataList.isNotEmpty() && isAdded) {
            // Inflate TabLayout 及 Banner
            if (bannerAdapter == null) {
                // 配置 ViewPager
                bannerAdapter = BannerAdapter(
                    childFragmentManager,
                    bannerDataList,
                    fragmentBaseBinding.vBannerViewPager,
                    fragmentBaseBinding.vBannerTabLayout
                ).apply {
                    // The adapter receives both the pager and the tab layout and is later
                    // registered as a listener on each, which keeps page and tab selection in
                    // step.
                    fragmentBaseBinding.vBannerViewPager.adapter = this
                }

                // 添加 TabLayout 的 TabView
                repeat(bannerDataList.size) {
                    // One tab is added per banner item, while setTabLayoutWidth sizes the strip
                    // from the adapter count minus two.
                    fragmentBaseBinding.vBannerTabLayout.addTab(fragmentBaseBinding.vBannerTabLayout.newTab())
                }

                // 設定 TabLayout 的寬度
                context?.let {
                    // bannerAdapter was assigned just above, so the non-null assertions in this
                    // block hold.
                    setTabLayoutWidth(fragmentBaseBinding.vBannerTabLayout, it, bannerAdapter!!)
                }

                // 設定初始位置
                fragmentBaseBinding.vBannerViewPager.currentItem = 1

                // 註冊
                fragmentBaseBinding.vBannerViewPager.addOnPageChangeListener(bannerAdapter!!)
                fragmentBaseBinding.vBannerTabLayout.addOnTabSelectedListener(bannerAdapter!!)
                // The layout is shown only after the pager is set to item 1 and both listeners are
                // attached.
                fragmentBaseBinding.vBannerLayout.visibility = View.VISIBLE

                // 設定向左滑動指示
                if (bannerDataList.size <= 1) {
                    // The hint shows only when there are at least two banner items.
                    fragmentBaseBinding.vArrowHint.visibility = View.GONE
                } else {
                    fragmentBaseBinding.vArrowHint.visibility = View.VISIBLE
                }
            }
        } else {
            bannerAdapter = null
            fragmentBaseBinding.vBannerLayout.visibility = View.GONE
        }
    }

    /**
     * 設定 TabLayout 的寬度。
     *
     * @param vTabLayout 要設定寬度的 TabLayout。
     * @param context 用於獲取資源的 Context。
     * @param viewPagerAdapter 與 TabLayout 相關聯的適配器。
     */
    private fun setTabLayoutWidth(
        vTabLayout: TabLayout?,
        context: Context,
        viewPagerAdapter: FragmentPagerAdapter
    ) {
        vTabLayout?.isSmoothScrollingEnabled = true
        // 從資源中獲取 100dp 和 10dp 對應的像素值
        val width100dp = context.resources.getDimensionPixelOffset(R.dimen._100dp)
        // Worked example: if 100dp is 300 px and 10dp is 30 px, the cap is 300 / 30 = 10 tabs. An
        // adapter count of 7 gives 5 tabs and a 150 px strip, while a count of 14 gives 12 > 10
        // and a fixed 300 px strip; both branches use the _15dp height.
        val width10dp = context.resources.getDimensionPixelOffset(R.dimen._10dp)

        // 計算 TabLayout 應該顯示的 Tab 數量（adapter 數量扣除 2）
        val tabCount = viewPagerAdapter.count - 2

        // 使用 LayoutParams 來設定 TabLayout 的寬度
        val params = if (tabCount <= width100dp / width10dp) {
            // 如果 Tab 數量不超過 100dp / 10dp，設定寬度為 Tab 數量 * 10dp
            ConstraintLayout.LayoutParams(
                tabCount * width10dp,
                context.resources.getDimensionPixelOffset(R.dimen._15dp)
            )
            // 否則，設定寬度為固定的 100dp
        } else ConstraintLayout.LayoutParams(
            width100dp,
            context.resources.getDimensionPixelOffset(R.dimen._15dp)
        )

        // 設定 LayoutParams 的相對定位
        params.apply {
            // Start-to-start and end-to-end with a fixed width centre the strip horizontally on
            // vNestedScroll, and bottom-to-bottom pins it to that view's bottom; the TabLayout's
            // parent must be a ConstraintLayout for these to apply.
            bottomToBottom = R.id.vNestedScroll
            endToEnd = R.id.vNestedScroll
            startToStart = R.id.vNestedScroll
        }

        // 將 LayoutParams 應用到 TabLayout 上
        vTabLayout?.layoutParams = params
    }

    // Animation
    private fun startBottomBarAnimation() {
        // 如果當前沒有動畫正在進行
        if (!isInAnimation) {
            // The bar belongs to the hosting activity and is found by id; nothing happens when the
            // fragment is detached or the activity has no vBottomBar.
            activity?.let { currentActivity ->
                currentActivity.runOnUiThread {
                    // 建立用於滑動動畫的 TranslateAnimation 物件
                    val translateAnimation: TranslateAnimation
                    // 尋找 vBottomBar 視圖
                    val vBottomBar: RecyclerView? = currentActivity.findViewById(R.id.vBottomBar)
                    // 如果 vBottomBar 存在
                    vBottomBar?.apply {
                        // 如果動畫正在隱藏底部工具欄
                        if (isBottomBarHide) {
                            // 更新狀態
                            isBottomBarHide = false
                            // 從位移 300 移動到 0 的動畫
                            translateAnimation = TranslateAnimation(
                                0f, 0f,
                                300f, 0f
                            )
                            // 設置動畫持續時間
                            translateAnimation.duration = 300
                            // 設置動畫結束後是否保持狀態
                            translateAnimation.fillAfter = false
                            // 如果動畫正在顯示底部工具欄
                        } else {
                            // 更新狀態
                            isBottomBarHide = true
                            // 從位移 0 移動到 300 的動畫
                            translateAnimation = TranslateAnimation(
                                0f, 0f,
                                0f, 300f
                            )
                            // 設置動畫持續時間
                            translateAnimation.duration = 300
                            // 設置動畫結束後是否保持狀態
                            translateAnimation.fillAfter = false
                        }
                        // 設置動畫監聽器
                        translateAnimation.setAnimationListener(object : Animation.AnimationListener {
                            // When showing, the bar is made visible as the slide starts, so it is
                            // seen moving up from 300 px below; when hiding, it stays visible
                            // during the slide.
                            override fun onAnimationStart(animation: Animation?) {
                                // 更新動畫狀態
                                isInAnimation = true
                                // 如果動畫是顯示底部工具欄，則設置視圖為可見
                                if (!isBottomBarHide) {
                                    visibility = View.VISIBLE
                                }
                            }

                            // With fillAfter false the view returns to its layout position after a
                            // hide slide, so setting GONE here keeps it out of sight; clearing
                            // isInAnimation re-enables the next toggle.
                            override fun onAnimationEnd(animation: Animation?) {
                                // 更新動畫狀態
                                isInAnimation = false
                                // 如果動畫是隱藏底部工具欄，則在動畫結束後隱藏視圖
                                if (isBottomBarHide) {
                                    visibility = View.GONE
                                }
                            }

                            override fun onAnimationRepeat(animation: Animation?) {}
                        })

                        // 清除視圖的動畫
                        clearAnimation()
                        // 開始滑動動畫
                        startAnimation(translateAnimation)
                    }
                }
            }
        }
    }

    /**
     * Builds a new ValueAnimator on each call that drives the banner layout's pixel height over
     * 300 ms, for example 0f to 450f through successive frame heights, with requestLayout after
     * each so the parent re-measures; it only logs when the view is gone.
     */
    private fun startBannerAnimation(startHeight: Float, endHeight: Float) {
        _fragmentBaseBinding?.let {
            ValueAnimator.ofFloat(startHeight, endHeight).apply {
                duration = 300
                addUpdateListener { animation ->
                    it.vBannerLayout?.let { bannerParams ->
                        val value = animation.animatedValue as Float
                        // toInt truncates the fractional part, and the end values passed in are
                        // whole pixel counts, so the last frame lands on the exact target height.
                        bannerParams.layoutParams?.height = value.toInt()
                        bannerParams.requestLayout()
                    }
                }
                if (!isRunning) {
                    start()
                }
            }
        } ?: Log.e(TAG, "startBannerAnimation: fragmentBaseBinding is null")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregistering a receiver that was never registered throws, for example if context was
        // null at registration; the exception is only printed, so teardown continues.
        try {
            context?.apply {
                unregisterReceiver(fontSizeChangeReceiver)
                unregisterReceiver(layoutTypeChangeReceiver)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Scroll listeners are removed before the binding is dropped, so no later scroll callback
        // reaches the nulled binding.
        fragmentBaseBinding.vBaseRecyclerView.clearOnScrollListeners()
        _fragmentBaseBinding = null
        // The adapter belongs to this view's pager, so a recreated view builds its own.
        bannerAdapter = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // onDestroy runs after onDestroyView, so the adapter is normally already null here.
        bannerAdapter = null
    }
}
