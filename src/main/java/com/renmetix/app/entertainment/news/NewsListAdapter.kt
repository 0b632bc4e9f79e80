/*
 * Renders a news list in a RecyclerView from a LinkedHashMap of blocks, where each block key maps
 * to a list of BaseFormatModel rows. The rows are flattened in map order into adapter positions,
 * and each row's type picks both the holder layout and the binding branch. setData adopts the
 * fragment's map and merges the ads from TempData.allAdData into the two main list blocks;
 * setLiveData refills the two live blocks. The first live row owns a VideoManager that the
 * fragment drives through onFragmentResume, onFragmentPause and onFragmentDestroy. The carousel
 * row advances itself: when a bar animation ends, the pager moves on by one page, unless the
 * shared isDrag flag shows the user is scrolling it.
 */
package com.renmetix.app.entertainment.news

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Scroller
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.material.imageview.ShapeableImageView
import com.renmetix.app.entertainment.R
import com.renmetix.app.entertainment.ad.AdEnum
import com.renmetix.app.entertainment.ad.TempData
import com.renmetix.app.entertainment.ad.model.AdModel
import com.renmetix.app.entertainment.basicClass.BaseFormatModel
import com.renmetix.app.entertainment.customView.CarouseViewPager
import com.renmetix.app.entertainment.customView.NestedScrollableHost
import com.renmetix.app.entertainment.customView.PictureListImageView
import com.renmetix.app.entertainment.customView.ZoomOutTransformation
import com.renmetix.app.entertainment.databinding.FragmentBaseBinding
import com.renmetix.app.entertainment.databinding.ItemCarousalBinding
import com.renmetix.app.entertainment.databinding.ItemDefaultNewsListBinding
import com.renmetix.app.entertainment.databinding.ItemDfpBinding
import com.renmetix.app.entertainment.databinding.ItemLive1Binding
import com.renmetix.app.entertainment.databinding.ItemLive2Binding
import com.renmetix.app.entertainment.databinding.ItemNewsListBinding
import com.renmetix.app.entertainment.databinding.ItemPictureCollectBinding
import com.renmetix.app.entertainment.databinding.ItemProjectCollectBinding
import com.renmetix.app.entertainment.databinding.ItemVideoCollectBinding
import com.renmetix.app.entertainment.homepage.HomePageActivity
import com.renmetix.app.entertainment.news.model.BaseNewsModel
import com.renmetix.app.entertainment.news.model.PictureModel
import com.renmetix.app.entertainment.news.model.ProjectModel
import com.renmetix.app.entertainment.news.model.VideoModel
import com.renmetix.app.entertainment.overallinfo.model.OverAllInfo
import com.renmetix.app.entertainment.util.ADUtil
import com.renmetix.app.entertainment.util.FontSizeUtil
import com.renmetix.app.entertainment.util.IntentUtil
import com.renmetix.app.entertainment.util.Logger
import com.renmetix.app.entertainment.util.Tracker
import com.renmetix.app.entertainment.util.UrlUtil
import com.renmetix.app.entertainment.util.loadImage
import com.renmetix.app.entertainment.videomanager.VideoInterFace
import com.renmetix.app.entertainment.videomanager.VideoManager
import com.renmetix.app.entertainment.videomanager.VideoPrepareInterFace

/**
 * The context is cast to Activity both in setAdData and when the first live row is bound, so any
 * other Context type throws ClassCastException there. newsListFragment serves three purposes: it
 * is the image-loading target, its visibility gates autoplay, and its activity handles bottom-bar
 * switches.
 */
class NewsListAdapter(
    private val context: Context,
    private val newsCategoryName: String,
    private var newsListFragment: NewsListFragment,
    private val childFragmentManager: FragmentManager,
    private val fragmentBaseBinding: FragmentBaseBinding
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val TAG = javaClass.simpleName
    /**
     * Block key to rows. Insertion order fixes the row order: with blocks of sizes 1, 1 and 5,
     * positions 0 and 1 are the two single rows and positions 2 to 6 are the third block.
     */
    private var data: LinkedHashMap<Int, ArrayList<BaseFormatModel>> = LinkedHashMap()

    /**
     * Shared by every carousel bind. It is set true on each pager scroll-state change and reset to
     * false on idle. onAnimationEnd reads it to skip the automatic advance while a drag or settle
     * is under way.
     */
    var isDrag = false

    /**
     * Holder for large news rows, and also the fallback layout for any view type that
     * onCreateViewHolder does not list.
     */
    open class NewsItemViewHolder(private val binding: ItemNewsListBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val vNewsImageView: ShapeableImageView = binding.vNewsImageView  //圖片
        val vNewsTextViewTitle: TextView = binding.vNewsTextViewTitle  //文字描述
        val vNewsTextViewDate: TextView = binding.vNewsTextViewDate
        val vNewsVideoHint: ImageView = binding.vNewsVideoHint
    }

    open class NewsDefaultItemViewHolder(private val binding: ItemDefaultNewsListBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val vNewsImageView: PictureListImageView = binding.vDefaultNewsImageView  //圖片
        val vNewsTextViewTitle: TextView = binding.vDefaultNewsTextViewTitle  //文字描述
        val vNewsTextViewDate: TextView = binding.vDefaultNewsTextViewDate
        val vNewsVideoHint: ImageView = binding.vDefaultNewsVideoHint
    }

    /**
     * Holder for the carousel row. The pager, its nested scroll host and the row of progress bars,
     * one per article, live together here.
     */
    class CarousalViewHolder(private val binding: ItemCarousalBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val vViewPager: CarouseViewPager = binding.vCarousalViewPager
        val vScrollView: NestedScrollableHost = binding.vScrollView
        val vCarousalTabLayout: LinearLayout = binding.vCarousalTabLayout


        /**
         * Every holder inflates the same layout, so each pager is given its own id. Several pagers
         * whose adapters share childFragmentManager then do not carry the same id.
         */
        init {
            vViewPager.id = View.generateViewId()
        }
    }

    /**
     * vLiveLayout hosts the player view that VideoManager builds, and it is emptied on each bind.
     */
    class Live1ViewHolder(private val binding: ItemLive1Binding) :
        RecyclerView.ViewHolder(binding.root) {
        val vLiveLayout: ConstraintLayout = binding.vLiveLayout
        val vLiveTitle: TextView = binding.vLiveTitle
    }

    class Live2ViewHolder(private val binding: ItemLive2Binding) :
        RecyclerView.ViewHolder(binding.root) {
        val vLiveTitle: TextView = binding.vLiveTitle //標題
        val vLiveStatus: TextView = binding.vLiveStatus //狀態
        val vLiveImageView: ShapeableImageView = binding.vLiveImageView  //圖片
    }

    /**
     * The pager shows one video fragment per VideoModel and steps forward when a video ends.
     */
    class VideoCollectViewHolder(private val binding: ItemVideoCollectBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val vBlockTitle: TextView = binding.include.vBlockTitle  //Title
        /**
         * Like the carousel pager, this one gets a fresh generated id in init.
         */
        val vViewPager: CarouseViewPager = binding.vVideoCarousalViewPager
        val vSeeMore: TextView = binding.include.vSeeMore

        init {
            vViewPager.id = View.generateViewId()
        }


    }

    /**
     * Shared by both project-collection types. Only the title string differs between them.
     */
    class ProjectCollectViewHolder(private val binding: ItemProjectCollectBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val vBlockTitle: TextView = binding.include.vBlockTitle  //Title
        val vProjectList: RecyclerView = binding.vProjectList
        val vSeeMore: TextView = binding.include.vSeeMore
    }

    class PictureCollectViewHolder(private val binding: ItemPictureCollectBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val vBlockTitle: TextView = binding.include.vBlockTitle  //Title
        val vPictureViewPager: ViewPager = binding.vPictureViewPager
        val vSeeMore: TextView = binding.include.vSeeMore
    }

    /**
     * vAdLayout holds at most one ad view, and its tag records the AdModel that the view belongs
     * to.
     */
    class DFPViewHolder(private val binding: ItemDfpBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val vAdLayout: FrameLayout = binding.vAdLayout
    }

    /**
     * Holds only the player from the most recent first-live-row bind. It stays null until that row
     * is bound, so the three lifecycle methods do nothing before then.
     */
    internal var videoManager: VideoManager? = null

    /**
     * The map is adopted as given, not copied; ads are merged into it once (a load-more emission of
     * the same map only adds rows).
     */
    fun setData(data: LinkedHashMap<Int, ArrayList<BaseFormatModel>>) {
        this.data = data
        // An AdModel anywhere in the flattened list means the ads are already merged, so only a
        // redraw is needed. setAdData notifies the list on its own.
        if (getFormatList().none { it.item is AdModel }) setAdData() else notifyDataSetChanged()
    }

    /**
     * The first element goes to the first live block and the second to the second; any later
     * elements are ignored. A block key that is missing from the map makes both the clear and the
     * add silently skip. An empty list just empties both blocks.
     */
    fun setLiveData(data: ArrayList<OverAllInfo.OverAllInfoModel>) {
        this.data[NewsListTypeEnum.TYPE_LIVE_1]?.clear()
        this.data[NewsListTypeEnum.TYPE_LIVE_2]?.clear()
        for (i in 0 until data.size) {
            when (i) {
                0 -> {
                    val baseFormatModel = BaseFormatModel(NewsListTypeEnum.TYPE_LIVE_1, data[i])
                    this.data[NewsListTypeEnum.TYPE_LIVE_1]?.add(baseFormatModel)
                }

                1 -> {
                    val baseFormatModel = BaseFormatModel(NewsListTypeEnum.TYPE_LIVE_2, data[i])
                    this.data[NewsListTypeEnum.TYPE_LIVE_2]?.add(baseFormatModel)
                }
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Empties the shared map itself. Because setData adopts the caller's map as it is, the
     * caller's map is emptied as well.
     */
    fun clearData() {
        data.clear()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Both project types inflate the same layout. Native and Verizon ad types are not listed,
        // so they get the large news layout, and onBindViewHolder then leaves it unbound.
        return when (viewType) {
            NewsListTypeEnum.TYPE_LIVE_1 -> Live1ViewHolder(ItemLive1Binding.inflate(inflater, parent, false))
            NewsListTypeEnum.TYPE_CAROUSAL -> CarousalViewHolder(ItemCarousalBinding.inflate(inflater,
                parent,
                false))

            NewsListTypeEnum.TYPE_LIVE_2 -> Live2ViewHolder(ItemLive2Binding.inflate(inflater, parent, false))
            NewsListTypeEnum.TYPE_VIDEO_COLLECT -> VideoCollectViewHolder(ItemVideoCollectBinding.inflate(inflater,
                parent,
                false))
            NewsListTypeEnum.TYPE_PROJECT_COLLECT -> ProjectCollectViewHolder(ItemProjectCollectBinding.inflate(inflater,
                parent,
                false))
            NewsListTypeEnum.TYPE_ASSIGN_PROJECT_COLLECT -> ProjectCollectViewHolder(ItemProjectCollectBinding.inflate(inflater,
                parent,
                false))
            NewsListTypeEnum.TYPE_PHOTO_COLLECT -> PictureCollectViewHolder(ItemPictureCollectBinding.inflate(inflater,
                parent,
                false))
            NewsListTypeEnum.TYPE_MAIN_BIG -> NewsItemViewHolder(ItemNewsListBinding.inflate(inflater,
                parent,
                false))
            NewsListTypeEnum.TYPE_MAIN_SMALL -> NewsDefaultItemViewHolder(ItemDefaultNewsListBinding.inflate(
                inflater, parent, false))
            AdEnum.TYPE_DFP_AD -> DFPViewHolder(ItemDfpBinding.inflate(inflater, parent, false))


            else -> NewsItemViewHolder(ItemNewsListBinding.inflate(inflater, parent, false))
        }
    }

    /**
     * Sums the block sizes, which equals the size of getFormatList() without building that list.
     */
    override fun getItemCount(): Int {
        var count = 0
        for (values in data.entries) {
            count += values.value.size
        }
        return count
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val baseFormatModel = getItem(position)
        // getItem returns null for a row whose item is null. Such a holder is not rebound and
        // keeps whatever it showed before.
        baseFormatModel?.let { model ->
            when (getItemViewType(position)) {
                NewsListTypeEnum.TYPE_LIVE_1 -> {
                    holder as Live1ViewHolder
                    // Removes the previous bind's player view before a new VideoManager adds its
                    // own.
                    holder.vLiveLayout.removeAllViews()
                    val overAllInfoModel = model.item as OverAllInfo.OverAllInfoModel
                    holder.vLiveTitle.text = overAllInfoModel.title
                    holder.vLiveTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                        FontSizeUtil.getNewsListTitleSize(context))
                    // The player needs the title's measured width, which exists only after layout.
                    // Its creation is therefore deferred to the first pre-draw, and the listener
                    // removes itself so it runs once per bind. Returning true lets that frame
                    // draw.
                    holder.vLiveTitle.viewTreeObserver.addOnPreDrawListener(
                        object : ViewTreeObserver.OnPreDrawListener {
                            override fun onPreDraw(): Boolean {
                                holder.vLiveTitle.viewTreeObserver.removeOnPreDrawListener(this)
                                // Each bind destroys the previous player and replaces videoManager,
                                // and the lifecycle calls below act on the newest one. The context
                                // must be an Activity, or this cast throws.
                                videoManager?.playerDestroy()
                                videoManager = VideoManager(context as Activity,
                                    overAllInfoModel.liveVideoURL,
                                    holder.vLiveLayout,
                                    holder.vLiveTitle.measuredWidth,
                                    overAllInfoModel.imgURL,
                                    false,
                                    object : VideoPrepareInterFace {
                                        override fun onVideoPrepare() {
                                            // Playback starts only if the fragment is visible and
                                            // resumed, and the holder at layout position 0 is
                                            // still a first-live holder.
                                            // findViewHolderForLayoutPosition returns null when
                                            // row 0 is not laid out, for example after it is
                                            // scrolled off, so nothing plays then.
                                            if (newsListFragment.isVisible && newsListFragment.isResumed) {
                                                val liveViewHolder =
                                                    fragmentBaseBinding.vBaseRecyclerView.findViewHolderForLayoutPosition(
                                                        0)
                                                if (liveViewHolder is Live1ViewHolder) {
                                                    videoManager?.playerToPlay()
                                                }
                                            }
                                        }
                                    })
                                return true
                            }
                        })
                    holder.vLiveTitle.setOnClickListener {
                        IntentUtil.startUrl(context, overAllInfoModel.url)
                    }
                }

                NewsListTypeEnum.TYPE_CAROUSAL -> {
                    holder as CarousalViewHolder
                    val articles = model.item as ArrayList<BaseNewsModel>
                    // Passing false keeps the pager's normal child drawing order while the
                    // transformer scales the pages.
                    holder.vViewPager.setPageTransformer(false, ZoomOutTransformation())
                    try {
                        // Reflection swaps ViewPager's private mScroller for MyScroller, so every
                        // page change takes 600 ms. If the field cannot be found or set, the stack
                        // trace is printed and the default scroller stays.
                        val field = ViewPager::class.java.getDeclaredField("mScroller")
                        field.isAccessible = true
                        field[holder.vViewPager] = MyScroller(context)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // News ids in article order, handed to the pager adapter together with the
                    // articles.
                    val ids = getCarousalNewsIds(articles)
                    val listener = object : OnPictureHeightGet {
                        // When a page reports its picture height, the bar row is moved down by
                        // that many pixels and made visible.
                        override fun onHeightGet(height: Int) {
                            Log.d(TAG, "onHeightGet:height:${height} ")
                            (holder.vCarousalTabLayout.layoutParams as ConstraintLayout.LayoutParams).topMargin =
                                height
                            holder.vCarousalTabLayout.visibility = View.VISIBLE
                        }
                    }
                    // A new pager adapter is built on every bind and stored in the field below,
                    // replacing the previous one.
                    carousalAdapter = CarouselPagerAdapter(childFragmentManager,
                        articles,
                        ids,
                        listener,
                        holder.vViewPager,
                        null)
                    holder.vViewPager.adapter = carousalAdapter
                    // The listener treats positions 1 to articles.size as articles, and 0 and
                    // articles.size + 1 as wrap pages. This limit keeps all of those pages alive.
                    holder.vViewPager.offscreenPageLimit = articles.size + 2
                    // After 100 ms the pager jumps, without animation, to position 1, the first
                    // article.
                    Handler(Looper.getMainLooper()).postDelayed({
                        holder.vViewPager.setCurrentItem(1, false)
                    }, 100)
                    // The last selected pager position, -1 until the first selection. The idle
                    // check below compares it with the pager's current item.
                    var currentPage = -1
                    val onPageChangeListener = object : ViewPager.OnPageChangeListener {
                        override fun onPageScrolled(
                            position: Int,
                            positionOffset: Float,
                            positionOffsetPixels: Int
                        ) {
                        }

                        override fun onPageSelected(position: Int) {
                            // A wrap page jumps without animation to its matching article after
                            // 500 ms. With 3 articles, position 0 goes to 3 and position 4 goes to
                            // 1. Any other position starts bar position - 1, so position 2 starts
                            // bar 1.
                            if (position == 0) {
                                Handler(Looper.getMainLooper()).postDelayed({
                                    holder.vViewPager.setCurrentItem(articles.size, false)
                                    setCarousalAnimation(articles.size, holder)

                                }, 500)
                            } else if (position == articles.size + 1) {
                                Handler(Looper.getMainLooper()).postDelayed({
                                    holder.vViewPager.setCurrentItem(1, false)
                                    setCarousalAnimation(0, holder)
                                }, 500)
                            } else {
                                setCarousalAnimation(position - 1, holder)
                            }
                            currentPage = position
                        }

                        // On idle with no page change, the bar for the current page is restarted.
                        override fun onPageScrollStateChanged(state: Int) {
                            if (state == ViewPager.SCROLL_STATE_IDLE) {
                                if (currentPage == holder.vViewPager.currentItem) {
                                    setCarousalAnimation(currentPage - 1, holder)
                                }
                            }
                            // isDrag is already true when dragging or settling clears the bars, so
                            // any onAnimationEnd that arrives then skips the advance. Only the
                            // idle state resets it.
                            isDrag = true
                            if (state == ViewPager.SCROLL_STATE_DRAGGING || state == ViewPager.SCROLL_STATE_SETTLING) {
                                stopCarousalAnimation(holder)
                            } else {
                                isDrag = false
                            }
                        }

                    }
                    // A rebound pager drops the listener of its earlier bind first.
                    holder.vViewPager.clearOnPageChangeListeners()
                    holder.vViewPager.addOnPageChangeListener(onPageChangeListener)

                    // One bar per article. Each has weight 1 against a weight sum equal to the
                    // article count, so all bars share the width equally.
                    holder.vCarousalTabLayout.weightSum = articles.size.toFloat()
                    holder.vCarousalTabLayout.removeAllViews()
                    for (i in articles.indices) {
                        // Inflated without a parent, so the layout params are built and set by
                        // hand below.
                        val view =
                            LayoutInflater.from(context).inflate(R.layout.carousal_bar, null, false)
                        val param = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            1F)
                        // Each bar gets the 5dp dimension as its start and end margin.
                        param.marginStart = context.resources.getDimensionPixelSize(R.dimen._5dp)
                        param.marginEnd = context.resources.getDimensionPixelSize(R.dimen._5dp)
                        view.layoutParams = param
                        holder.vCarousalTabLayout.addView(view)
                    }
                }

                NewsListTypeEnum.TYPE_LIVE_2 -> {
                    holder as Live2ViewHolder
                    // Unlike the first live row, this one shows only the image, title and status,
                    // and a tap on the whole row opens the url.
                    val overAllInfoModel = model.item as OverAllInfo.OverAllInfoModel
                    holder.vLiveTitle.text = overAllInfoModel.title
                    holder.vLiveStatus.visibility = View.VISIBLE
                    holder.vLiveTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                        FontSizeUtil.getNewsListTitleSize(context))
                    holder.vLiveStatus.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                        FontSizeUtil.getNewsListSubTitleSize(context))
                    loadImage(holder.vLiveImageView, context, overAllInfoModel.imgURL)
                    holder.itemView.setOnClickListener {
                        IntentUtil.startUrl(context, overAllInfoModel.url)
                    }
                }

                NewsListTypeEnum.TYPE_VIDEO_COLLECT -> {
                    holder as VideoCollectViewHolder
                    val videoModels = model.item as ArrayList<VideoModel>
                    // This background is set on every bind, so it replaces whatever a recycled
                    // holder had.
                    holder.vBlockTitle.background = ContextCompat.getDrawable(context,
                        R.drawable.bg_block_title_long)
                    holder.vBlockTitle.text = context.getString(R.string.video_collect)
                    val videoFragmentAdapter = VideoFragmentAdapter(childFragmentManager,
                        videoModels)
                    // When a video ends, the pager moves one page on. On the last page, ViewPager
                    // clamps the index to the final page.
                    videoFragmentAdapter.setVideoInterFace(object : VideoInterFace {
                        override fun onVideoEnd() {
                            holder.vViewPager.currentItem += 1
                        }
                    })
                    holder.vViewPager.adapter = videoFragmentAdapter

                    // getDimension returns pixels, which the page margin takes as they are.
                    val pageMargin: Float = context.resources.getDimension(R.dimen._20dp)
                    // Keeps one video page on each side of the current one alive.
                    holder.vViewPager.offscreenPageLimit = 1
                    holder.vViewPager.pageMargin = pageMargin.toInt()
                    // The "see more" link switches the home bottom bar to its video tab through
                    // selectBottomBar.
                    holder.vSeeMore.setOnClickListener {
                        selectBottomBar("video")
                    }
                }

                NewsListTypeEnum.TYPE_PROJECT_COLLECT, NewsListTypeEnum.TYPE_ASSIGN_PROJECT_COLLECT -> {
                    holder as ProjectCollectViewHolder
                    val projectModels = model.item as ArrayList<ProjectModel>
                    // The title is chosen by the view type and is also passed to
                    // ProjectCollectAdapter.
                    val title: String = if (getItemViewType(position) == NewsListTypeEnum.TYPE_ASSIGN_PROJECT_COLLECT) {
                        context.getString(R.string.assign_page_collect)
                    } else {
                        context.getString(R.string.project_collect)
                    }
                    holder.vBlockTitle.text = title

                    // A fresh layout manager and adapter are attached on every bind, so a recycled
                    // holder never shows the previous bind's projects.
                    holder.vProjectList.layoutManager =
                        LinearLayoutManager(holder.vProjectList.context)
                    val projectCollectAdapter =
                        ProjectCollectAdapter(holder.vProjectList.context,
                            projectModels,
                            newsCategoryName,
                            title)
                    holder.vProjectList.adapter = projectCollectAdapter
                    holder.vSeeMore.setOnClickListener {
                        selectBottomBar("project")
                    }
                }

                NewsListTypeEnum.TYPE_PHOTO_COLLECT -> {
                    holder as PictureCollectViewHolder
                    holder.vBlockTitle.text = context.getString(R.string.picture_collect)
                    val pictureModels = model.item as ArrayList<PictureModel>
                    // The block title set just above is passed along with the category name.
                    holder.vPictureViewPager.adapter =
                        PictureFragmentAdapter(childFragmentManager,
                            pictureModels,
                            newsCategoryName,
                            holder.vBlockTitle.text as String)
                    holder.vSeeMore.setOnClickListener {
                        selectBottomBar("picture")
                    }
                }

                NewsListTypeEnum.TYPE_MAIN_BIG -> {
                    holder as NewsItemViewHolder
                    val articleModel = model.item as BaseNewsModel
                    // Title and date come from the model. Font sizes are read from FontSizeUtil on
                    // each bind, so a changed size setting shows once the rows are rebound.
                    holder.vNewsTextViewTitle.text = articleModel.shortSlug  //文字描述
                    holder.vNewsTextViewDate.text = articleModel.onlineTime
                    holder.vNewsTextViewTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                        FontSizeUtil.getNewsListTitleSize(context))
                    holder.vNewsTextViewDate.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                        FontSizeUtil.getNewsListSubTitleSize(context))
                    holder.vNewsVideoHint.visibility =
                        if (articleModel.hasVideo) View.VISIBLE else View.GONE

                    // A tap logs the id, tracks an event labelled with the category name and the
                    // slug, and opens the url. It also passes the ids of all news rows in the
                    // current list.
                    holder.itemView.setOnClickListener {
                        Logger.d(TAG, "News ID : " + articleModel.newsID)
                        Tracker.trackEvent(context,
                            String.format("首頁列表_%s", newsCategoryName),
                            "點擊",
                            articleModel.shortSlug)
                        IntentUtil.startUrl(context,
                            articleModel.url,
                            getNewsIds())
                    }
                    // The picture URL is built from the model's imageFile and imageID.
                    loadImage(holder.vNewsImageView,
                        newsListFragment,
                        UrlUtil.getPicUrl(articleModel.imageFile, articleModel.imageID))
                }

                NewsListTypeEnum.TYPE_MAIN_SMALL -> {
                    holder as NewsDefaultItemViewHolder
                    // Binds the same way as the large row; only the holder type and layout differ.
                    val articleModel = model.item as BaseNewsModel
                    holder.vNewsTextViewTitle.text = articleModel.shortSlug  //文字描述
                    holder.vNewsTextViewDate.text = articleModel.onlineTime
                    holder.vNewsTextViewTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                        FontSizeUtil.getNewsListTitleSize(context))
                    holder.vNewsTextViewDate.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                        FontSizeUtil.getNewsListSubTitleSize(context))
                    holder.vNewsVideoHint.visibility =
                        if (articleModel.hasVideo) View.VISIBLE else View.GONE

                    holder.itemView.setOnClickListener {
                        Logger.d(TAG, "News ID : " + articleModel.newsID)
                        Tracker.trackEvent(context,
                            String.format("首頁列表_%s", newsCategoryName),
                            "點擊",
                            articleModel.shortSlug)
                        IntentUtil.startUrl(context,
                            articleModel.url,
                            getNewsIds())
                    }
                    loadImage(holder.vNewsImageView,
                        newsListFragment,
                        UrlUtil.getPicUrl(articleModel.imageFile, articleModel.imageID))
                }

                AdEnum.TYPE_DFP_AD -> {
                    Log.d(TAG, "onBindViewHolder:AdEnum.TYPE_DFP_AD ")
                    holder as DFPViewHolder
                    // A holder already showing this row's ad is not fetched again; one that shows
                    // another row's ad (recycled) drops it. A new ad view is added only when the
                    // fetch succeeds and the holder still belongs to this ad.
                    if (holder.vAdLayout.childCount == 0 || holder.vAdLayout.tag != model.item) {
                        holder.vAdLayout.removeAllViews()
                        // The tag is set before the asynchronous fetch, so the callback can tell
                        // whether the holder was rebound to another ad in the meantime.
                        holder.vAdLayout.tag = model.item
                        Log.d(TAG, "onBindViewHolder: ADUtil.fetchAd(context, baseFormatModel.item as AdModel")
                        ADUtil.fetchAd(context, model.item as AdModel, object : ADUtil.OnAdSuccess() {
                            override fun onAdSuccess(adManagerAdView: AdManagerAdView) {
                                super.onAdSuccess(adManagerAdView)
                                Log.d(TAG, "onAdSuccess:adManagerAdView:$adManagerAdView ")

                                if (holder.vAdLayout.tag == model.item) holder.vAdLayout.addView(adManagerAdView)
                            }
                        })
                    }

                }

                else -> {}
            }

        }
    }

    override fun getItemViewType(position: Int): Int {
        // The whole flattened list is rebuilt on each call. getItem builds it twice more, so every
        // bind walks all the blocks several times.
        return getFormatList()[position].type
    }

    private fun getItem(position: Int): BaseFormatModel? {
        return if (getFormatList()[position].item != null) {
            getFormatList()[position]
        } else null
    }


    /**
     * Concatenates the blocks in map order into a new list. Adding to or removing from the result
     * leaves data untouched.
     */
    private fun getFormatList(): ArrayList<BaseFormatModel> {
        val result = ArrayList<BaseFormatModel>()
        for (item in data.entries) {
            result.addAll(item.value)
        }
        return result
    }

    /**
     * Ignores the requested duration and always scrolls for 600 ms with a decelerating curve.
     */
    class MyScroller(context: Context) : Scroller(context, DecelerateInterpolator()) {
        override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
            super.startScroll(startX, startY, dx, dy, 600)
        }
    }

    /**
     * The ids keep the same order and indexes as the articles passed in.
     */
    private fun getCarousalNewsIds(data: ArrayList<BaseNewsModel>): ArrayList<Int> {
        val result = ArrayList<Int>()
        for (element in data) {
            result.add(element.newsID)
        }
        return result
    }

    /**
     * Collects ids only from the news rows, whose type is 9 or 10. Ad entries placed in those
     * blocks carry types 503 to 505, so they are left out.
     */
    private fun getNewsIds(): ArrayList<Int> {
        val result = ArrayList<Int>()
        getFormatList().filter {
            it.type == NewsListTypeEnum.TYPE_MAIN_BIG || it.type == NewsListTypeEnum.TYPE_MAIN_SMALL
        }.forEach {
            // The cast relies on both main row types carrying a BaseNewsModel, as their bind
            // branches also assume.
            val articleModel = it.item as BaseNewsModel
            result.add(articleModel.newsID)
        }
        return result
    }

    private fun setAdData() {
        (context as Activity).runOnUiThread {
            val allAdData = TempData.allAdData
            for (d in allAdData) {
                var over = false
                // Entries of repeats are trimmed and blank ones skipped. The "over" flag resets for
                // each ad.
                val parse = d.repeats.split(",").map { it.trim() }.filter { it.isNotEmpty() }
                for (p in parse) {
                    // ad mode -> view type
                    val type = when (d.adMode) {
                        AdEnum.DFP -> AdEnum.TYPE_DFP_AD
                        AdEnum.API -> AdEnum.TYPE_NATIVE_AD
                        AdEnum.Verizon -> AdEnum.TYPE_VERIZON_AD
                        else -> 0
                    }
                    // ad location -> data block key
                    val blockKey = when (d.adLocationId) {
                        // Only these two locations map to blocks. Any other location gets -1 and
                        // is skipped below, and an unknown ad mode gets type 0.
                        AdEnum.LIST_1 -> NewsListTypeEnum.TYPE_MAIN_LIST_1
                        AdEnum.LIST_2 -> NewsListTypeEnum.TYPE_MAIN_LIST_2
                        else -> -1
                    }

                    if (blockKey != -1) {
                        // A non-numeric entry makes toInt throw NumberFormatException. The
                        // returned flag carries over into the ad's next entry.
                        over = addAd(blockKey, p.toInt(), BaseFormatModel(type, d), over)
                    }
                }
            }
            notifyDataSetChanged()
        }
    }

    private fun addAd(
        baseFormatModelType: Int,
        position: Int,
        baseFormatModel: BaseFormatModel,
        isOver: Boolean
    ): Boolean {
        // A block missing from the map returns false, which clears the caller's over flag for that
        // ad's next entry.
        if (data[baseFormatModelType] == null) return false

        // Past the end, the ad is appended once and true is returned, so later out-of-range
        // entries of the same ad add nothing. With 5 rows and "3,8,12": 3 inserts at index 2 (6
        // rows), 8 appends (7 rows), and 12 is skipped. An entry of 0 gives index -1, and add
        // throws IndexOutOfBoundsException.
        return if (position > data[baseFormatModelType]!!.size) {
            if (!isOver) {
                data[baseFormatModelType]?.add(baseFormatModel)
            }
            true
        } else {
            data[baseFormatModelType]?.add(position - 1, baseFormatModel)
            false
        }
    }

    /**
     * Animates the inner vCarousalValue of bar position, or does nothing if that bar does not
     * exist. The end of the animation triggers the next page, the new selection starts the next
     * bar, and so the cycle continues. The animation's length therefore sets the carousel
     * interval.
     */
    internal fun setCarousalAnimation(position: Int, holder: CarousalViewHolder) {
        val view = (holder.vCarousalTabLayout.getChildAt(position))?.findViewById<View>(R.id.vCarousalValue)
        view?.let {
            val animation = AnimationUtils.loadAnimation(context, R.anim.anim_carousal_bar)
            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) {
                    if (!isDrag) {
                        switchCarousal(holder)
                    }

                }
                override fun onAnimationRepeat(animation: Animation) {}
            })
            it.startAnimation(animation)
        }
    }

    /**
     * After 100 ms the pager moves one page forward, animated with MyScroller's 600 ms when the
     * scroller swap worked. Reaching the wrap page then triggers the jump in onPageSelected.
     */
    private fun switchCarousal(holder: CarousalViewHolder) {
        if (holder.vViewPager.adapter != null) {
            Handler(Looper.getMainLooper()).postDelayed({
                holder.vViewPager.currentItem = holder.vViewPager.currentItem + 1
            }, 100)
        }
    }

    /**
     * Clears the animation on every bar. Each bar child needs a vCarousalValue view, because the
     * result of findViewById is used without a null check.
     */
    internal fun stopCarousalAnimation(holder: CarousalViewHolder) {
        for (i in 0 until holder.vCarousalTabLayout.childCount) {
            val view = (holder.vCarousalTabLayout.getChildAt(i))
                .findViewById<View>(R.id.vCarousalValue)
            view.clearAnimation()
        }
    }


    /**
     * Forwards the fragment's lifecycle to the current player, if one exists.
     */
    fun onFragmentResume() {
        videoManager?.playerToPlay()
    }

    fun onFragmentPause() {
        videoManager?.playerToPause()
    }

    fun onFragmentDestroy() {
        videoManager?.playerDestroy()
    }



    /**
     * Only a HomePageActivity host can switch tabs; under any other activity the tap does nothing.
     */
    private fun selectBottomBar(id: String) {
        if (newsListFragment.activity is HomePageActivity) {
            (newsListFragment.activity as HomePageActivity).selectBottomBar(id)
        }
    }

    /**
     * Holds the adapter from this list's most recent carousel bind.
     */
    private var carousalAdapter: CarouselPagerAdapter? = null
}
