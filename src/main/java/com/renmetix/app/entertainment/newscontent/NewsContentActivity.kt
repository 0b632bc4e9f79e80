/*
 * Shows one or more news articles as swipeable fragment pages, driven by three intent extras: a
 * single news id, an optional list of ids and a from-more-news flag. onCreate builds the pager
 * first and then, if the cover-ad service is already running, sends it a clear-page request.
 * onNewIntent replaces the stored intent and rebuilds the pager, so the same instance can switch
 * to other news. An intent whose id is missing or 0 closes the screen on resume.
 */
package com.renmetix.app.entertainment.newscontent

import android.app.ActivityManager
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Menu
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.renmetix.app.entertainment.R
import com.renmetix.app.entertainment.databinding.ActivityNewsContentBinding
import com.renmetix.app.entertainment.news.PagerFragmentAdapter
import com.renmetix.app.entertainment.util.StatusBarUtil
import com.renmetix.app.entertainment.util.Util
import com.renmetix.app.entertainment.videomanager.VideoPlayCallback

class NewsContentActivity : AppCompatActivity() {

    private lateinit var binding: ActivityNewsContentBinding
    private val TAG = "NewsContentActivity"

    companion object {
        const val KEY_NEWS_ID = "newsId"
        const val KEY_NEWS_ID_ARRAY = "newsIdArray"
        const val KEY_FROM_MORE_NEWS = "fromMoreNews"
    }
    /**
     * Missing extras and a missing key both give 0, which onResume treats as no article.
     */
    private fun getNewsId(): Int {
        val bundle = this.intent.extras
        return bundle?.getInt(KEY_NEWS_ID, 0) ?: 0
    }
    private fun getNewsIdArray(): ArrayList<Int>? {
        val bundle = this.intent.extras
        return bundle?.getIntegerArrayList(KEY_NEWS_ID_ARRAY)
    }
    private fun getFromMoreNews(): Boolean {
        val bundle = this.intent.extras
        return bundle?.getBoolean(KEY_FROM_MORE_NEWS) ?: false
    }

    override fun onStart() {
        super.onStart()
        StatusBarUtil.setStatusBar(window, R.color.black)
    }

    override fun onResume() {
        super.onResume()
        // Runs after onCreate or onNewIntent have built the pager, so an intent without an id
        // closes the screen once the pages are set up.
        if (getNewsId() == 0) {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        binding = ActivityNewsContentBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.root.setBackgroundColor(ContextCompat.getColor(this, R.color.black))
        Util.shinkStatusBarGap(binding.root)
        Log.d(TAG, "onCreate: ")
        // The pager is built before startService, and startService resets the fragment's shared
        // current position to 0.
        initViewPager(getFromMoreNews())
        startService()
        VideoPlayCallback.setVideoContentViewPager(binding.vNewsContentViewPager)
    }

    private fun startService() {
        // The request is sent only to a service that is already running, so this call never starts
        // the service on its own.
        if (isServiceRunning(ShowCoverAdService::class.java)) {
            val intent = Intent(this, ShowCoverAdService::class.java)
            val bundle = Bundle()
            // The shared position is reset before the clear request goes out, so counting starts
            // again from the first page.
            NewsContentFragment.currentPosition = 0
            bundle.putBoolean(ShowCoverAdService.KEY_IS_NEED_TO_CLEAR_PAGE, true)
            intent.putExtras(bundle)
            startService(intent)
        }
    }

    private fun initViewPager(isFromMoreNews: Boolean = false) {
        val pagerArray = ArrayList<NewsContentFragment>()
        // The old adapter is dropped first, so onNewIntent replaces every page with the fresh
        // list.
        binding.vNewsContentViewPager.adapter = null
        // Both callers run on the main thread, so this block runs at once rather than being
        // queued.
        runOnUiThread {
            if (getNewsIdArray() == null) {
                pagerArray.add(
                    NewsContentFragment.newInstance(
                        getNewsId(),
                        isFromMoreNews
                    )
                )
                binding.vNewsContentViewPager.apply {
                    adapter = PagerFragmentAdapter(
                        supportFragmentManager,
                        lifecycle,
                        pagerArray
                    )
                    // One page on each side of the current page is kept alive.
                    offscreenPageLimit = 1
                }
            } else {
                var goIdx = 0
                getNewsIdArray()!!.forEach {
                    pagerArray.add(
                        NewsContentFragment.newInstance(
                            it,
                            isFromMoreNews
                        )
                    )
                }
                // insert a placeholder page (news id -1) at every fifth position
                for (i in 0 until pagerArray.size) {
                    // The range is fixed at the starting size while inserts shift later pages.
                    // With 12 ids, placeholders land at index 5 and index 10, giving 14 pages, and
                    // ids 5 to 8 move to indices 6 to 9.
                    if (i != 0 && i % 5 == 0) pagerArray.add(
                        i, NewsContentFragment.newInstance(
                            -1,
                            isFromMoreNews
                        )
                    )
                }
                for (i in 0 until pagerArray.size) {
                    // If several pages carry the id, the last one wins. If none does, goIdx stays
                    // 0 and the first page shows.
                    if (pagerArray[i].newsId == getNewsId()) {
                        goIdx = i
                    }
                }

                binding.vNewsContentViewPager.apply {
                    // A post with zero delay queues the jump behind the adapter assignment below,
                    // so setCurrentItem runs once the pages exist. false switches without scroll
                    // animation.
                    postDelayed(
                        {
                            binding.vNewsContentViewPager.setCurrentItem(
                                goIdx,
                                false
                            )
                        },
                        0
                    )

                    adapter = PagerFragmentAdapter(
                        supportFragmentManager,
                        lifecycle,
                        pagerArray
                    )
                    offscreenPageLimit = 1
                }
            }

        }

    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Stored first because every getter reads this.intent.
        setIntent(intent)
        initViewPager(getFromMoreNews())
    }

    private fun isServiceRunning(serviceClass: Class<*>): Boolean {
        val manager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        // Int.MAX_VALUE asks for all running services. A match is made on the fully qualified
        // class name.
        val runningServiceInfos = manager.getRunningServices(Int.MAX_VALUE)
        if (runningServiceInfos.isEmpty()) {
            return false
        }
        for (serviceInfo in runningServiceInfos) {
            if (serviceClass.name == serviceInfo.service.className) {
                return true
            }
        }
        return false
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_news_content_toolbar, menu)
        return super.onCreateOptionsMenu(menu)
    }

}
