/*
 * Shows one video page in a pager: title, date and a thumbnail are set when the view is created.
 * Two seconds after each resume, a VideoManager player is built inside the video layout, and the
 * title area is wired to open the player page with a reordered list. onPause cancels that pending
 * work and destroys the player. onVideoPrepare starts playback only if the page is still resumed
 * and visible. Arguments from newInstance must be present, because they are cast non-nullably.
 */
package com.renmetix.app.entertainment.news

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

import com.renmetix.app.entertainment.R
import com.renmetix.app.entertainment.databinding.ItemNewsListVideoBinding
import com.renmetix.app.entertainment.news.model.VideoModel
import com.renmetix.app.entertainment.util.FontSizeUtil
import com.renmetix.app.entertainment.util.IntentUtil
import com.renmetix.app.entertainment.util.loadImage
import com.renmetix.app.entertainment.videomanager.VideoInterFace
import com.renmetix.app.entertainment.videomanager.VideoManager
import com.renmetix.app.entertainment.videomanager.VideoPrepareInterFace
import com.renmetix.app.entertainment.videoplayerpage.VideoPlayerPageActivity

class VideoItemFragment : Fragment(), VideoPrepareInterFace {

    private var _binding: ItemNewsListVideoBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!
    /**
     * Assigned in onResume; onPause depends on onResume having run first.
     */
    private lateinit var r: Runnable
    private var videoInterFace: VideoInterFace? = null
    private var videoManager: VideoManager? = null
    /**
     * The no-argument Handler posts to the looper of the thread that creates the fragment.
     */
    private val handler = Handler()

    fun setInterFace(videoInterFace: VideoInterFace?) {
        this.videoInterFace = videoInterFace
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = ItemNewsListVideoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument makes this cast throw.
        val data = arguments?.getSerializable(KEY_DATA) as VideoModel
        context?.let {
            binding.vNewsTextViewTitle.setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                FontSizeUtil.getNewsListTitleSize(it)
            )
            binding.vNewsTextViewDate.setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                FontSizeUtil.getNewsContentSubTitleSize(it)
            )
        }
        binding.vNewsTextViewTitle.text = data.title
        binding.vNewsTextViewDate.text = data.videoPublishedAt
        val container = binding.vVideoLayout
        val set = ConstraintSet()
        // The thumbnail view gets a fresh id so the ConstraintSet can refer to it.
        val view = AppCompatImageView(context!!).apply {
            id = View.generateViewId()
        }
        // Index 0 draws it beneath the container's other children.
        container.addView(view, 0)
        // Clone after addView, so the set includes the new view before its top is pinned to the
        // container's top.
        set.clone(container)
        set.connect(
            view.id,
            ConstraintSet.TOP,
            container.id,
            ConstraintSet.TOP,
            0
        )
        set.applyTo(container)
        loadImage(view, activity!!, data.ytDefaultImg)
    }

    // Current video first, then the ones after it, then the ones before it
    private fun formatVideoList(): ArrayList<VideoModel> {
        // Example: with positions 0 to 4 and current 2, the result is 2, 3, 4, 0, 1. Models are
        // matched by their own position field, so it must agree with the pager index.
        val videoData = arrayListOf<VideoModel>()
        @Suppress("UNCHECKED_CAST")
        val data = arguments?.getSerializable(KEY_ALL_DATA) as ArrayList<VideoModel>
        // Falls back to 0 when the key is absent.
        val currentPosition = arguments?.getInt(KEY_POSITION, 0)!!
        videoData.addAll(data.filter {
            currentPosition == it.position
        })
        videoData.addAll(data.filter {
            currentPosition < it.position
        })
        videoData.addAll(data.filter {
            currentPosition > it.position
        })
        return videoData
    }

    override fun onPause() {
        super.onPause()
        // Removes the pending setup, so no player is built after the page is left.
        handler.removeCallbacks(r)
        if (videoManager != null) {
            videoManager?.playerDestroy(true)
        }
    }

    override fun onResume() {
        super.onResume()
        // A new runnable is made on each resume, and each run replaces videoManager.
        r = Runnable {
            if (binding.vVideoLayout != null) {
                val data = arguments?.getSerializable(KEY_DATA) as VideoModel
                context?.let {
                    // The player width is the fragment root's measured width. This fragment is
                    // passed as the prepare callback.
                    videoManager = VideoManager(
                        it as Activity,
                        data.youtubeID,
                        R.layout.youtube_player_mute,
                        binding.vVideoLayout,
                        view!!.measuredWidth,
                        data.ytDefaultImg,
                        false,
                        videoInterFace,
                        this
                    )
                }
                // The listener is attached only after the delay, so taps in the first two seconds
                // do nothing.
                binding.vTitleLayout.setOnClickListener {
                    context?.let {
                        val bundle = Bundle()
                        bundle.putSerializable(
                            VideoPlayerPageActivity.KEY_VIDEO_LIST,
                            formatVideoList()
                        )
                        IntentUtil.intentToAnyPage(
                            it,
                            bundle,
                            VideoPlayerPageActivity::class.java
                        )
                    }
                }
            }
        }
        // Delay of 2000 ms before the player is set up.
        handler.postDelayed(r, 2000)
    }

    override fun onVideoPrepare() {
        // A prepare callback can arrive after the page was left; this check keeps hidden pages
        // silent.
        if (isResumed && isVisible) {
            videoManager?.playerToPlay()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references once the view is gone.
        _binding = null
    }

    companion object {
        private const val KEY_DATA = "data"
        private const val KEY_ALL_DATA = "allData"
        private const val KEY_POSITION = "position"
        /**
         * The whole list and the index are packed into the arguments; formatVideoList later uses
         * them to order the player page.
         */
        fun newInstance(data: VideoModel, allData: ArrayList<VideoModel>, position: Int) =
            VideoItemFragment().apply {
                arguments = bundleOf(
                    KEY_DATA to data,
                    KEY_ALL_DATA to allData,
                    KEY_POSITION to position
                )
            }
    }
}
