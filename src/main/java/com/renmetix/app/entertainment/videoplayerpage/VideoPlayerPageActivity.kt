/*
 * Shows a video player screen. It loads a serialized VideoModel list from the launching intent
 * into VideoPlayerViewModel, then reacts to two LiveData streams. videoCreation builds a
 * VideoManager bound to vPlayerView and shares it through VideoPlayCallback. videoPlayerListData
 * fills the toolbar from the first item and sets up the vertical RecyclerView. Pause and destroy
 * are passed on to the player if one exists.
 */
package com.renmetix.app.entertainment.videoplayerpage

import android.os.Bundle
import android.util.Log
import androidx.activity.addCallback
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renmetix.app.entertainment.R
import com.renmetix.app.entertainment.databinding.ActivityVideoPlayerPageBinding
import com.renmetix.app.entertainment.news.model.VideoModel
import com.renmetix.app.entertainment.util.Logger
import com.renmetix.app.entertainment.util.StatusBarUtil
import com.renmetix.app.entertainment.util.Util
import com.renmetix.app.entertainment.videomanager.VideoManager
import com.renmetix.app.entertainment.videomanager.VideoPlayCallback
import com.renmetix.app.entertainment.videoplayerpage.viewmodel.VideoPlayerViewModel

class VideoPlayerPageActivity : AppCompatActivity() {
  companion object {
    /**
     * Intent extra key; its value is cast to ArrayList<VideoModel> in onCreate, so any other
     * Serializable type throws there.
     */
    val KEY_VIDEO_LIST = "keyVideoList"
  }

  /**
   * Stays null until videoCreation emits, so pause or destroy before then does nothing to a
   * player.
   */
  var videoManager: VideoManager? = null
  lateinit var mVideoPlayerViewModel: VideoPlayerViewModel
  private var videoPlayerPageAdapter: VideoPlayerPageAdapter? = null
  private val TAG = javaClass.simpleName
  private lateinit var binding: ActivityVideoPlayerPageBinding
  override fun onCreate(savedInstanceState: Bundle?) {
    enableEdgeToEdge()
    super.onCreate(savedInstanceState)
    binding = ActivityVideoPlayerPageBinding.inflate(layoutInflater)
    setContentView(binding.root)
    Log.d(TAG, "onCreate: ")
    binding.root.setBackgroundColor(ContextCompat.getColor(this, R.color.black))
    Util.shinkStatusBarGap(binding.root)
    Logger.i(TAG, " onCreate")
    // Clear the shared video API list, then hand back handling to the default dispatcher
    onBackPressedDispatcher.addCallback(this) {
      VideoPlayCallback.videoAPIList.clear()
      // Disabling first makes the dispatcher's onBackPressed fall through to the default handling
      // instead of invoking this callback again.
      isEnabled = false
      onBackPressedDispatcher.onBackPressed()
    }
    mVideoPlayerViewModel = ViewModelProvider(this)[VideoPlayerViewModel::class.java]

    if (intent.getSerializableExtra(KEY_VIDEO_LIST) != null) {
      mVideoPlayerViewModel.setVideoData(
        intent.getSerializableExtra(KEY_VIDEO_LIST) as ArrayList<VideoModel>
      )
    }

    binding.vPlayerListLayout.setHasFixedSize(true)
    binding.vPlayerListLayout.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)

    observeViewModel()
  }

  override fun onStart() {
    super.onStart()
    StatusBarUtil.setStatusBar(window, R.color.black)
  }

  private fun observeViewModel() {
    mVideoPlayerViewModel.videoCreation.observe(this) { list ->
      runOnUiThread {
        // The emitted list needs at least two elements, and both must be Strings, or this throws.
        videoManager =
          VideoManager(this, list[0] as String, binding.vPlayerView, list[1] as String)
        // Overwritten on each emission, so the shared reference always points to the latest
        // player.
        VideoPlayCallback.videoManager = videoManager
      }
    }
    mVideoPlayerViewModel.videoPlayerListData.observe(this) {
      if (it != null) {
        binding.vPlayerToolbar?.let { toolbar ->
          toolbar.menu?.let { menu ->
            menu.findItem(R.id.share)?.isVisible = true
          }
        }

        binding.vPlayerToolbar.setShareUrl(
          ((it[0].data as VideoModel).title) + " | https://www.youtube.com/watch?v=" + (it[0].data as VideoModel).youtubeID
        )
        binding.vPlayerToolbar.setTitle((it[0].data as VideoModel).title)

        // A new adapter is built on every emission and replaces the previous one.
        videoPlayerPageAdapter =
          VideoPlayerPageAdapter(this, it, mVideoPlayerViewModel.videoAPIList)
        binding.vPlayerListLayout.adapter = videoPlayerPageAdapter
      }
    }
  }

  override fun onResume() {
    super.onResume()
    Logger.i(TAG, " onResume= ")
  }

  override fun onPause() {
    super.onPause()
    videoManager?.playerToPause()
  }

  override fun onDestroy() {
    super.onDestroy()
    videoManager?.playerDestroy()
    Logger.i(TAG, " onDestroy= ")
  }
}
