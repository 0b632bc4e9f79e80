/*
 * Shows a news article as one RecyclerView list built from numbered sections of format rows, each
 * row carrying a view type and an item. setData reorders the sections by the sort value of their
 * first row, then fills the ad sections from TempData and refreshes the whole list on the UI
 * thread. Every position lookup flattens the sections in map order, so getItemCount,
 * getItemViewType and onBindViewHolder agree on which row a position means. onCreateViewHolder
 * picks a holder class by type and onBindViewHolder fills it, starting ad fetches, nested adapters
 * and video players. Video players stay recorded by position until destroy releases them.
 */
package com.renmetix.app.entertainment.newscontent

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.UnderlineSpan
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.ads.admanager.AdManagerAdView
import com.renmetix.app.entertainment.R
import com.renmetix.app.entertainment.ad.AdEnum
import com.renmetix.app.entertainment.ad.TempData
import com.renmetix.app.entertainment.ad.model.AdModel
import com.renmetix.app.entertainment.basicClass.BaseFormatModel
import com.renmetix.app.entertainment.customView.ExtendNewsItemDecoration
import com.renmetix.app.entertainment.customView.ProportionImageView
import com.renmetix.app.entertainment.databinding.ItemDfpBinding
import com.renmetix.app.entertainment.databinding.ItemNewsContentExtendNewsBinding
import com.renmetix.app.entertainment.databinding.ItemNewsContentExtendTitleBinding
import com.renmetix.app.entertainment.databinding.ItemNewsContentImageBinding
import com.renmetix.app.entertainment.databinding.ItemNewsContentOnlineTimeBinding
import com.renmetix.app.entertainment.databinding.ItemNewsContentTextBinding
import com.renmetix.app.entertainment.databinding.ItemNewsContentTitleBinding
import com.renmetix.app.entertainment.databinding.ItemNewsContentVideoBinding
import com.renmetix.app.entertainment.databinding.ItemNewsDetailImageDescribeBinding
import com.renmetix.app.entertainment.databinding.ItemNewsGuidelineBinding
import com.renmetix.app.entertainment.databinding.ItemNewsGuidelineTitleBinding
import com.renmetix.app.entertainment.databinding.ItemNewsHyperLinkBinding
import com.renmetix.app.entertainment.databinding.ItemNewsImageBinding
import com.renmetix.app.entertainment.databinding.ItemNewsListBinding
import com.renmetix.app.entertainment.databinding.ItemPictureCollectBinding
import com.renmetix.app.entertainment.databinding.ItemProjectCollectBinding
import com.renmetix.app.entertainment.homepage.HomePageActivity
import com.renmetix.app.entertainment.news.NewsListAdapter.DFPViewHolder
import com.renmetix.app.entertainment.news.NewsListAdapter.PictureCollectViewHolder
import com.renmetix.app.entertainment.news.NewsListAdapter.ProjectCollectViewHolder
import com.renmetix.app.entertainment.news.NewsListTypeEnum
import com.renmetix.app.entertainment.news.PictureFragmentAdapter
import com.renmetix.app.entertainment.news.ProjectCollectAdapter
import com.renmetix.app.entertainment.news.model.PictureModel
import com.renmetix.app.entertainment.news.model.ProjectModel
import com.renmetix.app.entertainment.newscontent.model.CurrentContentModel.NewsContentExtendNewsModel
import com.renmetix.app.entertainment.picturelist.PictureContentActivity
import com.renmetix.app.entertainment.util.ADUtil
import com.renmetix.app.entertainment.util.FontSizeUtil
import com.renmetix.app.entertainment.util.loadImage
import com.renmetix.app.entertainment.util.IntentUtil
import com.renmetix.app.entertainment.util.Tracker
import com.renmetix.app.entertainment.util.UrlUtil
import com.renmetix.app.entertainment.videomanager.VideoManager

/**
 * The context is cast to Activity by setAdData and by the video rows, so callers must pass an
 * Activity. childFragmentManager is only handed to the pager adapter of picture-collection rows.
 */
class NewsContentAdapter(
    private val context: Context,
    private val childFragmentManager: FragmentManager
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val TAG = "NewsContentAdapter"

    /**
     * Sections of rows keyed by an int. Ad sections are keyed by the ad row type itself, since
     * addAd looks them up with that type. Map iteration order is display order, which is why sort
     * builds a linked map.
     */
    private var data = LinkedHashMap<Int, ArrayList<BaseFormatModel>>()
    /**
     * Video managers keyed by adapter position, so a later bind at the same position can release
     * the previous player. destroy walks this map.
     */
    private var videoManagers = HashMap<Int, VideoManager>()

    /**
     * Replaces the whole content. Nothing is notified here directly: the refresh comes from
     * setAdData, on the UI thread, after the ad rows are filled.
     */
    fun setData(data: LinkedHashMap<Int, ArrayList<BaseFormatModel>>) {
        this.data = sort(data)
        // Must run after sort, because addAd looks up sections in the reordered map assigned just
        // above.
        setAdData()
    }

    /**
     * onBindViewHolder casts each holder to the class chosen here for the same type, so a type
     * added to one method needs a matching branch in the other. All ad types share the DFP holder,
     * and the three extend-news types share one holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        when (viewType) {
            NewsContentEnum.TYPE_NEWS_TITLE -> {
                val binding =
                    ItemNewsContentTitleBinding.inflate(layoutInflater, parent, false)
                return NewsContentTitleViewHolder(binding)
            }

            NewsListTypeEnum.TYPE_ASSIGN_PROJECT_COLLECT, NewsListTypeEnum.TYPE_PROJECT_COLLECT -> {
                val binding =
                    ItemProjectCollectBinding.inflate(layoutInflater, parent, false)
                return ProjectCollectViewHolder(binding)
            }

            7 -> {
                val binding =
                    ItemPictureCollectBinding.inflate(layoutInflater, parent, false)
                return PictureCollectViewHolder(binding)
            }

            NewsContentEnum.TYPE_NEWS_ONLINE_TIME -> {
                val binding =
                    ItemNewsContentOnlineTimeBinding.inflate(layoutInflater, parent, false)
                return NewsContentOnlineTime(binding)
            }

            NewsContentEnum.TYPE_NEWS_IMAGE -> {
                val binding = ItemNewsImageBinding.inflate(layoutInflater, parent, false)
                return NewsImageViewHolder(binding)
            }

            // 廣告
            AdEnum.TYPE_DFP_AD,
            NewsContentEnum.TYPE_ATTACH_AD,
            NewsContentEnum.TYPE_EXTEND_NEWS_AD,
            NewsContentEnum.TYPE_EXTEND_BIG_DATA_AD,
            NewsContentEnum.TYPE_EXTEND_RANK_AD -> {
                val binding =
                    ItemDfpBinding.inflate(layoutInflater, parent, false)
                return DFPViewHolder(binding)
            }

            NewsContentEnum.TYPE_CONTENT_TEXT -> {
                val binding =
                    ItemNewsContentTextBinding.inflate(layoutInflater, parent, false)
                return NewsContentViewHolder(binding)
            }

            NewsContentEnum.TYPE_GUIDELINE_TITLE -> {
                val binding =
                    ItemNewsGuidelineTitleBinding.inflate(layoutInflater, parent, false)
                return NewsGuidelineTitleViewHolder(binding)
            }

            NewsContentEnum.TYPE_GUIDELINE -> {
                val binding =
                    ItemNewsGuidelineBinding.inflate(layoutInflater, parent, false)
                return NewsGuidelineViewHolder(binding)
            }

            NewsContentEnum.TYPE_MORE_NEWS -> {
                val binding =
                    ItemNewsHyperLinkBinding.inflate(layoutInflater, parent, false)
                return NewsHyperViewHolder(binding)
            }

            NewsContentEnum.TYPE_CONTENT_IMAGE -> {
                val binding =
                    ItemNewsContentImageBinding.inflate(layoutInflater, parent, false)
                return NewsContentImageViewHolder(binding)
            }

            NewsContentEnum.TYPE_CONTENT_IMAGE_DESCRIBE -> {
                val binding =
                    ItemNewsDetailImageDescribeBinding.inflate(layoutInflater, parent, false)
                return NewsContentImageDescribeViewHolder(binding)
            }

            NewsContentEnum.TYPE_CONTENT_VIDEO -> {
                val binding =
                    ItemNewsContentVideoBinding.inflate(layoutInflater, parent, false)
                return NewsContentVideo(binding)
            }


            NewsContentEnum.TYPE_EXTEND_NEWS,
            NewsContentEnum.TYPE_EXTEND_BIG_DATA,
            NewsContentEnum.TYPE_EXTEND_RANK_NEWS -> {
                val binding =
                    ItemNewsContentExtendNewsBinding.inflate(layoutInflater, parent, false)
                return NewsContentExtendNews(binding)
            }

            NewsContentEnum.TYPE_EXTEND_TITLE,
            NewsContentEnum.TYPE_EXTEND_BIG_DATA_TITLE,
            NewsContentEnum.TYPE_EXTEND_RANK_NEWS_TITLE -> {
                val binding =
                    ItemNewsContentExtendTitleBinding.inflate(layoutInflater, parent, false)
                return NewsContentExtendTitle(binding)
            }

            else -> {
                // Any type not listed above gets the plain text holder, so creating a holder never
                // fails on an unknown type.
                val binding =
                    ItemNewsContentTextBinding.inflate(layoutInflater, parent, false)
                return NewsContentViewHolder(binding)
            }
        }
    }

    /**
     * Counts rows across all sections. For example, sections of 3, 0 and 2 rows give 5. Empty
     * sections add nothing and take no position.
     */
    override fun getItemCount(): Int {
        return data.entries.sumOf { it.value.size }
    }

    /**
     * A null item skips the bind entirely, leaving whatever the recycled holder showed before.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position) ?: return
        Log.d(TAG, "onBindViewHolder: item:" + item)
        // The row's videoImage field. Only the more-news branch uses it, as the URL its link
        // opens.
        val newsUrl = getFormatList()[position].videoImage
        Log.d(TAG, "onBindViewHolder:newsUrl:" + newsUrl + " ")

        when (getItemViewType(position)) {
            NewsContentEnum.TYPE_NEWS_TITLE -> {
                val titleHolder = holder as NewsContentTitleViewHolder
                // The text size is read again on every bind, so rebinding after a font-size change
                // applies the new size. The other text rows below work the same way.
                titleHolder.vNewsContentTitle.text = item.toString()
                titleHolder.vNewsContentTitle.setTextSize(
                    TypedValue.COMPLEX_UNIT_DIP,
                    FontSizeUtil.getNewsContentTitleSize(context)
                )
            }

            NewsListTypeEnum.TYPE_PHOTO_COLLECT -> {
                val pictureCollectViewHolder = holder as PictureCollectViewHolder
                // The row's item must be a list of PictureModel. The cast is unchecked for the
                // element type, so a wrong element type fails only when an element is used.
                val pictureList = item as ArrayList<PictureModel>
                pictureCollectViewHolder.vBlockTitle.text = context.getString(R.string.picture_collect)
                // A new pager adapter is set on every bind, so a recycled holder never keeps
                // another row's pictures.
                pictureCollectViewHolder.vPictureViewPager.adapter =
                    PictureFragmentAdapter(
                        childFragmentManager,
                        pictureList,
                        context.getString(R.string.picture_collect),
                    )
                // 重疊效果
                pictureCollectViewHolder.vPictureViewPager.pageMargin = -context.resources.getDimensionPixelSize(R.dimen._5dp)
                // Goes through selectBottomBar, which opens HomePageActivity with id "picture".
                pictureCollectViewHolder.vSeeMore.setOnClickListener {
                    selectBottomBar("picture")
                }
            }

            NewsListTypeEnum.TYPE_ASSIGN_PROJECT_COLLECT, NewsListTypeEnum.TYPE_PROJECT_COLLECT -> {
                val projectCollectViewHolder = holder as ProjectCollectViewHolder
                val projectList = item as ArrayList<ProjectModel>

                projectCollectViewHolder.vBlockTitle.text = context.getString(R.string.project_collect)
                // The layout manager and adapter are replaced on every bind, so the nested list
                // always shows this row's projects.
                projectCollectViewHolder.vProjectList.apply {
                    layoutManager = LinearLayoutManager(context)
                    adapter = ProjectCollectAdapter(
                        context,
                        projectList,
                        context.getString(R.string.project_collect)
                    )
                }

                projectCollectViewHolder.vSeeMore.setOnClickListener {
                    selectBottomBar("project")
                }
            }

            NewsContentEnum.TYPE_NEWS_ONLINE_TIME -> {
                val onlineTimeHolder = holder as NewsContentOnlineTime
                onlineTimeHolder.vOnlineTime.text = item.toString()
                // The online time uses the sub-title size, not the body size.
                onlineTimeHolder.vOnlineTime.setTextSize(
                    TypedValue.COMPLEX_UNIT_DIP,
                    FontSizeUtil.getNewsContentSubTitleSize(context)
                )
            }

            NewsContentEnum.TYPE_NEWS_IMAGE -> {
                val imageHolder = holder as NewsImageViewHolder
                // The row's item string is used as the image source.
                loadImage(
                    imageHolder.vNewsContentImage,
                    context,
                    item.toString()
                )
            }

            NewsContentEnum.TYPE_CONTENT_TEXT -> {
                val contentHolder = holder as NewsContentViewHolder
                contentHolder.vContentText.text = item.toString()
                contentHolder.vContentText.setTextSize(
                    TypedValue.COMPLEX_UNIT_DIP,
                    FontSizeUtil.getNewsContentContentSize(context)
                )
                // The text and its size are set first; UrlUtil.setHyperLint then receives the same
                // view and string.
                UrlUtil.setHyperLint(contentHolder.vContentText, item.toString())
            }

            NewsContentEnum.TYPE_GUIDELINE_TITLE -> {
                // Fresh params on each bind replace whatever the inflated layout gave the view.
                val layoutParams = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                )
                val formatList = getFormatList()

                // 過濾出所有 type 為 605 的項目，並提取它們的索引
                val titleIndices = formatList.withIndex()
                    .filter { it.value.type == NewsContentEnum.TYPE_GUIDELINE_TITLE }
                    .map { it.index }

                // 取得第一個 605 項目的索引
                val firstIndex = titleIndices.firstOrNull()

                // Only the first guideline title in the whole list gets a top padding of 50 px
                // instead of 5. For example, titles at positions 4 and 9 give 50 at 4 and 5 at 9.
                // setPadding takes pixels, so these gaps are not scaled by screen density.
                val isFirstGuidelineTitle = (firstIndex != null && firstIndex == position)

                val guidelineTitleHolder = holder as NewsGuidelineTitleViewHolder

                guidelineTitleHolder.vTvGuidelineTitleText.setPadding(
                    guidelineTitleHolder.vTvGuidelineTitleText.paddingLeft,
                    if (isFirstGuidelineTitle) 50 else 5,
                    guidelineTitleHolder.vTvGuidelineTitleText.paddingRight, 5
                )

                val newItem = item.toString()
                guidelineTitleHolder.vTvGuidelineTitleText.apply {
                    text = newItem
                    setTextSize(
                        TypedValue.COMPLEX_UNIT_DIP,
                        FontSizeUtil.getNewsContentContentSize(context)
                    )
                    this.layoutParams = layoutParams
                }
            }

            NewsContentEnum.TYPE_GUIDELINE -> {
                val layoutParams = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                )
                Log.d(TAG, "onBindViewHolder:NewsDetailEnum.TYPE_GUIDELINE:position:" + position + " ")
                // 檢查目前 position 是否為所有 type == 610 項目中的最後一個
                val formatList = getFormatList()
                val lastGuidelineIndex = formatList
                    .withIndex() // 取得索引和元素
                    .filter { it.value.type == NewsContentEnum.TYPE_GUIDELINE } // 過濾出 type == 610 的項目
                    .lastOrNull()?.index // 取得最後一個符合條件項目的索引

                // 判斷當前 position 是否為總清單中最後一個 type == 610 的項目
                val isLastGuideline =
                    (lastGuidelineIndex != null && lastGuidelineIndex == position)

                val guidelineHolder = holder as NewsGuidelineViewHolder
                // Mirrors the title case at the end of the block: only the last guideline row in
                // the list gets a bottom padding of 50 px. For example, guidelines at 5, 6 and 7
                // give 50 only at 7.
                guidelineHolder.vTvGuidelineText.setPadding(
                    guidelineHolder.vTvGuidelineText.paddingLeft,
                    5,
                    guidelineHolder.vTvGuidelineText.paddingRight,
                    if (isLastGuideline) 50 else 5
                )

                val newItem = item.toString()
                val prefix = "\u2022 " // 項目符號
                val content = prefix + newItem
                val spannableString = SpannableString(content)
                // The underline starts after the two-character bullet prefix. For example, "Rule"
                // becomes "• Rule", underlined from index 2 to 6, and the bullet stays plain.
                spannableString.setSpan(
                    UnderlineSpan(),
                    prefix.length,
                    content.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                guidelineHolder.vTvGuidelineText.apply {
                    text = spannableString
                    setTextSize(
                        TypedValue.COMPLEX_UNIT_DIP,
                        FontSizeUtil.getNewsContentContentSize(context)
                    )
                    this.layoutParams = layoutParams
                }
            }

            NewsContentEnum.TYPE_MORE_NEWS -> {
                val hyperHolder = holder as NewsHyperViewHolder
                val newsTitleFromServer = item.toString()
                // The prefix is five characters long, so the link span below starts at index 5.
                val noHyperLinkText = "更多新聞："

                Log.d(TAG, "onBindViewHolder:noHyperLinkText length: ${noHyperLinkText.length} ")
                Log.d(TAG, "newsTitleFromServer: [" + newsTitleFromServer + "]")
                Log.d(TAG, "noHyperLinkText: [" + noHyperLinkText + "]")
                Log.d(TAG, "newsTitleFromServer.take(5): [" + newsTitleFromServer.take(noHyperLinkText.length) + "]")
                Log.d(
                    TAG,
                    "newsTitleFromServer.startsWith(noHyperLinkText): " + newsTitleFromServer.startsWith(noHyperLinkText)
                )

                // 準備要顯示的最終新聞標題
                val fullNewsTitle: String

                // 檢查新聞標題是否已經有前綴
                if (newsTitleFromServer.startsWith(noHyperLinkText)) {
                    // 已包含前綴
                    fullNewsTitle = newsTitleFromServer
                } else {
                    // 純新聞標題，將前綴和新聞標題拼接起來，變成完整的連結文字
                    Log.d(TAG, "onBindViewHolder: newsTitleFromServer:" + newsTitleFromServer)
                    // A title that already starts with the prefix is kept as it is, so the prefix
                    // never appears twice. For example, "ABC" becomes "更多新聞：ABC", with the link
                    // over indices 5 to 8.
                    fullNewsTitle = "$noHyperLinkText$newsTitleFromServer"
                }

                Log.d(TAG, "onBindViewHolder: fullNewsTitle:" + fullNewsTitle)

                // 連結文字的起點，就是前綴的長度
                val startIndex = noHyperLinkText.length

                // 將 fullNewsTitle 設定給 SpannableString
                val spannableString = SpannableString(fullNewsTitle)

                // A tap opens newsUrl, the row's videoImage value, through IntentUtil.startUrl
                // with true as its third argument. updateDrawState forces the underline whatever
                // the base paint says.
                val clickableSpan = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        IntentUtil.startUrl(hyperHolder.vHyperText.context, newsUrl, true)
                    }
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = true
                    }
                }

                // 確保只有在有連結文字時才設定 Span
                if (fullNewsTitle.length > startIndex) {
                    // With an empty server title, fullNewsTitle is just the five-character prefix.
                    // 5 is not greater than 5, so no span is set and nothing is clickable.
                    spannableString.setSpan(
                        clickableSpan,
                        startIndex,
                        fullNewsTitle.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }

                // 顯示文字並設定其他屬性
                hyperHolder.vHyperText.apply {
                    text = spannableString
                    setTextSize(
                        TypedValue.COMPLEX_UNIT_DIP,
                        FontSizeUtil.getNewsContentContentSize(context)
                    )
                    // Without LinkMovementMethod, the TextView does not pass taps on to the
                    // ClickableSpan.
                    movementMethod = LinkMovementMethod.getInstance()
                }
            }

            NewsContentEnum.TYPE_CONTENT_IMAGE -> {
                val imageHolder = holder as NewsContentImageViewHolder
                loadImage(
                    imageHolder.vContentImage,
                    context,
                    item.toString()
                )

                // The picture list is built at tap time. It holds every content-image URL of the
                // article in list order under keyNewsContentImage, and the tapped image's URL goes
                // under keyCurrentNewsContentImage.
                imageHolder.itemView.setOnClickListener {
                    val bundle = Bundle()
                    bundle.putSerializable(
                        "keyNewsContentImage", getNewsContentPicture()
                    )
                    bundle.putString("keyCurrentNewsContentImage", item.toString())
                    IntentUtil.intentToAnyPage(context, bundle, PictureContentActivity::class.java)
                }
            }

            NewsContentEnum.TYPE_CONTENT_IMAGE_DESCRIBE -> {
                val imageDescribeHolder = holder as NewsContentImageDescribeViewHolder
                imageDescribeHolder.vNewsDetailImageFigcaption.text = item.toString()
            }

            NewsContentEnum.TYPE_EXTEND_NEWS,
            NewsContentEnum.TYPE_EXTEND_BIG_DATA,
            NewsContentEnum.TYPE_EXTEND_RANK_NEWS -> {
                val newsContentExtendNews = holder as NewsContentExtendNews
                val extendNewsModels = item as ArrayList<NewsContentExtendNewsModel>
                // An empty list binds nothing, so a recycled holder keeps the content it had
                // before.
                if (extendNewsModels.isNotEmpty()) {
                    // The item of the row just before this one. It labels the tracking event and
                    // is passed, as a string, to the nested grid adapter.
                    val currentToolBarTitle = getItem(position - 1)
                    newsContentExtendNews.includeItemNewsListBinding.vNewsTextViewTitle.setTextSize(
                        TypedValue.COMPLEX_UNIT_DIP,
                        FontSizeUtil.getNewsListTitleSize(context)
                    )

                    newsContentExtendNews.includeItemNewsListBinding.vNewsTextViewDate.setTextSize(
                        TypedValue.COMPLEX_UNIT_DIP,
                        FontSizeUtil.getNewsListSubTitleSize(context)
                    )

                    // The first model fills the header card. The full list, including that first
                    // model, goes to the two-column grid below.
                    newsContentExtendNews.includeItemNewsListBinding.vNewsTextViewTitle.text = extendNewsModels[0].shortSlug
                    newsContentExtendNews.includeItemNewsListBinding.vNewsTextViewDate.text = extendNewsModels[0].onlineTime
                    newsContentExtendNews.includeItemNewsListBinding.vNewsVideoHint.visibility =
                        if (extendNewsModels[0].hasVideo) View.VISIBLE else View.GONE
                    val imageUrl =
                        UrlUtil.getPicUrl(
                            extendNewsModels[0].imageFile,
                            extendNewsModels[0].imageID
                        )
                    loadImage(
                        newsContentExtendNews.includeItemNewsListBinding.vNewsImageView,
                        context,
                        imageUrl
                    )

                    // One listener is shared by title, date and image. It tracks an event whose
                    // label joins the previous row's item and the shortSlug with an underscore. It
                    // then opens the first model's url, passing the newsID of every model.
                    val onClick = View.OnClickListener {
                        val subTitle = extendNewsModels[0].shortSlug
                        Tracker.trackEvent(
                            context,
                            "新聞內頁",
                            "點擊",
                            "${currentToolBarTitle}_${subTitle}"
                        )

                        IntentUtil.startUrl(
                            context,
                            extendNewsModels[0].url,
                            getExtendNewsIds(extendNewsModels)
                        )
                    }

                    newsContentExtendNews.includeItemNewsListBinding.vNewsTextViewTitle.setOnClickListener(
                        onClick
                    )

                    newsContentExtendNews.includeItemNewsListBinding.vNewsTextViewDate.setOnClickListener(
                        onClick
                    )

                    newsContentExtendNews.includeItemNewsListBinding.vNewsImageView.setOnClickListener(
                        onClick
                    )

                    newsContentExtendNews.vExtendList.apply {
                        // Added once per holder, as a rebind (font size, ads) keeps the holder.
                        if (itemDecorationCount == 0) addItemDecoration(ExtendNewsItemDecoration(2, 25, false))
                        // The layout manager and adapter are replaced on every bind, unlike the
                        // decoration guarded just above.
                        layoutManager = GridLayoutManager(context, 2)
                        adapter = NewsContentExtendNewsAdapter(
                            context,
                            extendNewsModels,
                            currentToolBarTitle.toString()
                        )
                    }
                }
            }

            NewsContentEnum.TYPE_EXTEND_TITLE,
            NewsContentEnum.TYPE_EXTEND_BIG_DATA_TITLE,
            NewsContentEnum.TYPE_EXTEND_RANK_NEWS_TITLE -> {
                val newsContentExtendTitle = holder as NewsContentExtendTitle
                newsContentExtendTitle.vNewsContentExtendTitle.text = item.toString()
            }

            AdEnum.TYPE_DFP_AD,
            NewsContentEnum.TYPE_ATTACH_AD,
            NewsContentEnum.TYPE_EXTEND_NEWS_AD,
            NewsContentEnum.TYPE_EXTEND_BIG_DATA_AD,
            NewsContentEnum.TYPE_EXTEND_RANK_AD -> {
                Log.d(TAG, "onBindViewHolder:NewsContentEnum.TYPE_EXTEND_NEWS_AD, NewsContentEnum.TYPE_EXTEND_BIG_DATA_AD ")
                val dfpViewHolder = holder as DFPViewHolder
                // An ad is fetched only while the container is empty. A holder that already
                // contains an ad view keeps it and does not fetch again when rebound. An ad is
                // added only to a still empty holder that was last bound to that ad.
                if (dfpViewHolder.vAdLayout.childCount == 0) {
                    // addAd replaced this row's item with a wrapper BaseFormatModel whose own item
                    // is the ad data, so the wrapper is unwrapped here.
                    val adModel = (item as BaseFormatModel).item as AdModel
                    dfpViewHolder.vAdLayout.tag = adModel

                    ADUtil.fetchAd(context, adModel, object : ADUtil.OnAdSuccess() {
                        override fun onAdSuccess(adManagerAdView: AdManagerAdView) {
                            super.onAdSuccess(adManagerAdView)
                            if (dfpViewHolder.vAdLayout.childCount == 0 && dfpViewHolder.vAdLayout.tag === adModel) dfpViewHolder.vAdLayout.addView(adManagerAdView)
                        }
                    })
                }
            }

            NewsContentEnum.TYPE_CONTENT_VIDEO -> {
                val newsContentVideo = holder as NewsContentVideo

                val currentFormatModel =  getFormatList()[position]

                // The player a recycled or rebound holder still shows is released first.
                (newsContentVideo.vVideoLayout.tag as? VideoManager)?.playerDestroy()
                // The row's item must be a String and the context an Activity, or these casts
                // throw. The row's videoImage goes in as the last argument.
                val videoManager = VideoManager(context as Activity, currentFormatModel.item as String, "", newsContentVideo.vVideoLayout, currentFormatModel.videoImage)
                newsContentVideo.vVideoLayout.tag = videoManager

                // Keyed by adapter position; the manager last bound at this position, possibly
                // in another holder, is released before it is replaced.
                videoManagers[position]?.playerDestroy()
                videoManagers[position] = videoManager
            }
        }
    }

    /**
     * Types come straight from the flattened rows. Ad rows therefore report their section type,
     * such as TYPE_EXTEND_NEWS_AD, not the ad-mode type that addAd stored inside the wrapper.
     */
    override fun getItemViewType(position: Int): Int {
        return getFormatList()[position].type
    }

    /**
     * Returns the row's item, which may be null; onBindViewHolder stops early in that case.
     */
    private fun getItem(position: Int): Any? {
        return getFormatList()[position].item
    }

    /**
     * Collects the newsID of each model in list order, keeping duplicates. An empty list yields an
     * empty list.
     */
    private fun getExtendNewsIds(data: ArrayList<NewsContentExtendNewsModel>): ArrayList<Int> {
        val list = arrayListOf<Int>()

        data.forEach {
            list.add(it.newsID)
        }

        return list
    }

    /**
     * Gathers the item string of every TYPE_CONTENT_IMAGE row in display order, as PictureModel
     * entries for the picture viewer's bundle.
     */
    private fun getNewsContentPicture(): ArrayList<PictureModel> {
        val list = arrayListOf<PictureModel>()
        getFormatList().forEach {
            if (it.type == NewsContentEnum.TYPE_CONTENT_IMAGE) {
                list.add(PictureModel(it.item.toString()))
            }
        }
        return list
    }

    /**
     * Builds a new flat list on each call by appending sections in map order; every position in
     * the adapter indexes this list. onBindViewHolder calls it several times per bind, so the work
     * grows with the total row count.
     */
    private fun getFormatList(): ArrayList<BaseFormatModel> {
        val list = arrayListOf<BaseFormatModel>()
        data.values.forEach { value ->
            list.addAll(value)
        }

        return list
    }

    /**
     * Orders sections by the sort value of their first row, walking the input in its own iteration
     * order. An empty section has no row, so it takes the last non-empty section's value plus one,
     * which places it right after that section. An empty first section gets 1. An empty input
     * gives an empty map.
     */
    private fun sort(originData: Map<Int, ArrayList<BaseFormatModel>>): LinkedHashMap<Int, ArrayList<BaseFormatModel>> {
        val sortedData = linkedMapOf<Int, ArrayList<BaseFormatModel>>()

        var base: Int = 0

        // 第一次遍歷以填充索引
        val indexMap = originData.map { entry ->
            if (entry.value.isNotEmpty()) {
                // base remembers this value for any empty sections that follow this one.
                base = entry.value[0].sort
                entry.key to entry.value[0].sort
            } else {
                // For example, A starting at 10, then B empty, then C starting at 5 give A=10,
                // B=11, C=5, so the order is C, A, B. Consecutive empty sections all get the same
                // value. sortedBy is stable, so ties keep the input order.
                entry.key to base + 1
            }

        }.associate { it.first to it.second }

        // 第二次遍歷以根據索引對原始資料進行排序
        val sortedIndexMap = indexMap.entries.sortedBy { it.value }
            .associate { it.key to it.value }

        // Copies each section by key in sorted order. The inner search returns to the loop label
        // on its match, so each key is copied once and every input key appears in the result.
        sortedIndexMap.forEach { (key: Int, value: Int) ->
            run loop@ {
                originData.forEach { (originKey: Int, originValue: ArrayList<BaseFormatModel>) ->
                    if (key == originKey) {
                        sortedData[originKey] = originValue

                        return@loop
                    }
                }
            }
        }

        return sortedData
    }

    /**
     * Runs on the UI thread because it changes row items and calls notifyDataSetChanged; if
     * already on that thread, runOnUiThread runs it at once. Each ad entry is mapped twice: its
     * adMode picks the type stored in the wrapper, with 0 for unknown modes, and its adLocationId
     * picks the section whose rows receive it.
     */
    private fun setAdData() {
        (context as Activity).runOnUiThread {
            TempData.allAdData.forEach {
                val adtype = when (it.adMode) {
                    AdEnum.DFP -> {
                        AdEnum.TYPE_DFP_AD
                    }
                    AdEnum.API -> {
                        AdEnum.TYPE_NATIVE_AD
                    }
                    AdEnum.Verizon -> {
                        AdEnum.TYPE_VERIZON_AD
                    }
                    else -> {
                        0
                    }
                }

                // 依廣告版位對應到列表中的廣告 type
                val sectionKey = when (it.adLocationId) {
                    AdEnum.RANK_NEWS -> {
                        NewsContentEnum.TYPE_EXTEND_RANK_AD
                    }
                    AdEnum.NEWS_ATTACH -> {
                        NewsContentEnum.TYPE_ATTACH_AD
                    }
                    AdEnum.EXTEND_NEWS -> {
                        NewsContentEnum.TYPE_EXTEND_NEWS_AD
                    }
                    AdEnum.BIG_DATA_NEWS -> {
                        NewsContentEnum.TYPE_EXTEND_BIG_DATA_AD
                    }
                    else -> {
                        -1
                    }
                }

                // Ads for an unknown location are dropped. When several ads map to the same
                // section, the last one in allAdData wins, since each overwrites the rows' items.
                if (sectionKey != -1) {
                    addAd(
                        sectionKey, BaseFormatModel(
                            adtype,
                            it
                        )
                    )
                }
            }

            // A full refresh, since row items changed in place and setData may have reordered the
            // sections.
            notifyDataSetChanged()
        }
    }

    class NewsContentTitleViewHolder(binding: ItemNewsContentTitleBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val vNewsContentTitle: TextView = binding.vNewsContentTitle
    }

    class NewsContentOnlineTime(private val binding: ItemNewsContentOnlineTimeBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val vOnlineTime: TextView = binding.vOnlineTime
    }

    class NewsImageViewHolder(binding: ItemNewsImageBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val vNewsContentImage: ProportionImageView =
            binding.vNewsContentImage
    }

    class NewsContentViewHolder(binding: ItemNewsContentTextBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val vContentText: TextView = binding.vContentText
    }

    class NewsGuidelineTitleViewHolder(binding: ItemNewsGuidelineTitleBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val vTvGuidelineTitleText: TextView = binding.tvGuidelineTitleText
    }

    class NewsGuidelineViewHolder(binding: ItemNewsGuidelineBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val vTvGuidelineText: TextView = binding.tvGuidelineText
    }

    class NewsHyperViewHolder(binding: ItemNewsHyperLinkBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val vHyperText: TextView = binding.vHyperText
    }


    class NewsContentImageViewHolder(binding: ItemNewsContentImageBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val vContentImage: AppCompatImageView = binding.vContentImage
    }

    class NewsContentImageDescribeViewHolder(binding: ItemNewsDetailImageDescribeBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val vNewsDetailImageFigcaption: TextView = binding.newsDetailImageFigcaption
    }

    /**
     * The tag of vVideoLayout holds the VideoManager last bound into this holder, and the next
     * bind reads it back to release it.
     */
    class NewsContentVideo(binding: ItemNewsContentVideoBinding) : RecyclerView.ViewHolder(binding.root) {
        val vVideoLayout: ConstraintLayout = binding.vVideoLayout
    }

    /**
     * Pairs the header card from the included news-list layout with the nested grid of further
     * articles.
     */
    class NewsContentExtendNews(private val binding: ItemNewsContentExtendNewsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val vExtendList: RecyclerView = binding.vExtendNewsList
        val includeItemNewsListBinding: ItemNewsListBinding = binding.include
    }

    class NewsContentExtendTitle(binding: ItemNewsContentExtendTitleBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val vNewsContentExtendTitle: TextView = binding.vNewsContentExtendTitle
    }

    /**
     * Sets the item of every row in the section keyed by type to the same wrapper instance. A
     * missing section leaves data unchanged, and row types and counts never change.
     */
    private fun addAd(type: Int, baseFormatModel: BaseFormatModel) {
        data[type]?.forEach {
            it.item = baseFormatModel
        }
    }

    /**
     * Opens HomePageActivity with the bundle key id set to the given name, such as "picture" or
     * "project".
     */
    private fun selectBottomBar(type: String) {
        val bundle = Bundle()
        bundle.putString("id", type)
        IntentUtil.intentToAnyPage(context, bundle, HomePageActivity::class.java)
    }

    /**
     * Releases every player recorded in videoManagers; the map keeps its entries afterwards.
     */
    fun destroy() {
        videoManagers.forEach {
            it.value.playerDestroy()
        }
    }
}
