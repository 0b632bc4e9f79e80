/*
 * Shows the content of one live entry, chosen by an int id taken from the intent, either as a
 * vertical video list or by sending the user to a web page. onCreate inflates the layout, gets a
 * LiveContentViewModel, registers observers and then asks it to fetch content for the id. The view
 * model answers on one of two LiveData streams. A content list fills the toolbar from its first
 * item and installs a new LiveContentAdapter. External data opens WebViewActivity and closes this
 * screen. Later lifecycle callbacks forward pause and destroy calls to the adapter.
 */
package com.renmetix.app.entertainment.livecontent

import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.renmetix.app.entertainment.R
import com.renmetix.app.entertainment.databinding.ActivityLivePageBinding
import com.renmetix.app.entertainment.livecontent.model.LiveContentModel.MultiLive
import com.renmetix.app.entertainment.setting.viewmodel.LiveContentViewModel
import com.renmetix.app.entertainment.util.IntentUtil
import com.renmetix.app.entertainment.util.StatusBarUtil
import com.renmetix.app.entertainment.util.Util
import com.renmetix.app.entertainment.videomanager.VideoPlayCallback
import com.renmetix.app.entertainment.webview.WebViewActivity

class LiveContentActivity : AppCompatActivity() {

    private val TAG = javaClass.simpleName
    private var liveContentAdapter: LiveContentAdapter? = null

    private lateinit var binding: ActivityLivePageBinding
    lateinit var mLiveContentViewModel: LiveContentViewModel

    companion object {
        /**
         * Intent extra key for the live id; if the extra is absent, -1 is passed to
         * fetchLiveContent.
         */
        const val KEY_SLVID = "key_slvid"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        binding = ActivityLivePageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.root.setBackgroundColor(
            ContextCompat.getColor(
                this,
                R.color.black
            )
        )
        // 此方式為將 Layout 拉伸到狀態列
        Util.shinkStatusBarGap(binding.root)

        mLiveContentViewModel = ViewModelProvider(this)[LiveContentViewModel::class.java]
        observeViewModel()

        binding.vVideoListLayout.setHasFixedSize(true)
        binding.vVideoListLayout.layoutManager = LinearLayoutManager(this)
        VideoPlayCallback.onScrollView(binding.vVideoListLayout)

        val sLvid = intent.getIntExtra(KEY_SLVID, -1)
        mLiveContentViewModel.fetchLiveContent(sLvid)

    }

    override fun onStart() {
        super.onStart()
        StatusBarUtil.setStatusBar(window, R.color.black)
    }

    private fun observeViewModel() {
        mLiveContentViewModel.liveContentViewData.observe(this) { liveContentViewDataList ->
            if (liveContentViewDataList == null)
                return@observe
            else {
                // The first element's data must be a MultiLive; its title and mobileUrl form the
                // share text, for example a title News gives "News | " followed by the URL.
                binding.vVideoListToolbar?.menu?.findItem(R.id.share)?.isVisible = true
                binding.vVideoListToolbar.setShareUrl(
                    "${(liveContentViewDataList[0].data as MultiLive).title} | " +
                            (liveContentViewDataList[0].data as MultiLive).mobileUrl
                )
                binding.vVideoListToolbar.setTitle((liveContentViewDataList[0].data as MultiLive).title)
                // Each emission builds a new adapter and replaces the field, so later pause and
                // destroy calls reach only the latest one.
                liveContentAdapter =
                    LiveContentAdapter(this, liveContentViewDataList)
                binding.vVideoListLayout.adapter = liveContentAdapter
            }
        }

        mLiveContentViewModel.liveExternalData.observe(this) { externalData ->

            if (externalData == null) {
                return@observe
            }

            // The external URL and title travel to the web screen in this bundle under string
            // keys, handed to IntentUtil.intentToWebActivity.
            val bundle = Bundle()
            bundle.putString("web_type", "web_view")
            bundle.putString("web_url", externalData.externalURL)
            bundle.putString("web_view", externalData.title)
            IntentUtil.intentToWebActivity(this, bundle, WebViewActivity::class.java)
            // This screen is closed once the web page is launched, so going back does not return
            // to it.
            finish()

        }

    }

    override fun onResume() {
        super.onResume()
        // onResume and onPause both call onPauseVideo; the adapter stays null until the first
        // content list arrives, which is why these calls use ?.
        liveContentAdapter?.onPauseVideo()
    }

    override fun onPause() {
        super.onPause()
        liveContentAdapter?.onPauseVideo()
    }

    override fun onDestroy() {
        // The adapter is released before super.onDestroy runs.
        liveContentAdapter?.onDestroy()
        super.onDestroy()
    }

}
