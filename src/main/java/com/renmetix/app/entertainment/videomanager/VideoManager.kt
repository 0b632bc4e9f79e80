/*
 * Hosts one video in a ConstraintLayout: it picks YoutubeManager or ExoPlayerManager from the
 * source string, then stacks the player view, cover, loading circle and mute button in one
 * FrameLayout added to the container. The private constructor does all the work; the public
 * constructors only fix presets such as autoPlay, startMute and which callbacks to use. The player
 * managers report back through PlayerEvents, which hides the cover when playback starts, shows or
 * hides the circle while loading, and forwards prepared and ended to the optional callbacks. After
 * playerDestroy, play, pause and mute do nothing.
 */
package com.renmetix.app.entertainment.videomanager

import android.app.Activity
import android.net.Uri
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.renmetix.app.entertainment.R
import com.renmetix.app.entertainment.newscontent.NewsContentFragment
import com.renmetix.app.entertainment.util.loadImage

/**
 * What a player reports to its VideoManager.
 */
internal interface PlayerEvents {
    /**
     * ExoPlayerManager calls this only on its first ready state.
     */
    fun onPrepared()
    fun onPlaying(playing: Boolean)
    /**
     * From ExoPlayer, true while buffering with playback wanted and false once ready.
     */
    fun onLoading(loading: Boolean)
    fun onEnded()
}

/**
 * Plays one video inside the given container: a YouTube id or YouTube link in the YouTube
 * player, any other http(s) URL in ExoPlayer. The container is sized width x 16:9 (the screen
 * width when no width is given); the cover image shows until the video plays, a circle while it
 * loads, and a mute button toggles the sound.
 */
class VideoManager private constructor(
    activity: Activity,
    source: String,
    @LayoutRes playerUi: Int,
    private val container: ConstraintLayout,
    width: Int,
    coverUrl: String,
    isShowController: Boolean,
    autoPlay: Boolean,
    startMute: Boolean,
    private val videoInterFace: VideoInterFace?,
    private val videoPrepareInterFace: VideoPrepareInterFace?,
    private val stopVideoScrolling: NewsContentFragment.StopVideoScrolling?
) : PlayerEvents {

    /** Live row of the news list. */
    constructor(
        activity: Activity, url: String, container: ConstraintLayout, width: Int, imageUrl: String,
        isShowController: Boolean, videoPrepareInterFace: VideoPrepareInterFace
    ) : this(activity, url, 0, container, width, imageUrl, isShowController, false, true, null, videoPrepareInterFace, null)

    /** Video block page: the player's own UI comes from layoutId. */
    constructor(
        activity: Activity, youtubeId: String, @LayoutRes layoutId: Int, container: ConstraintLayout, width: Int,
        imageUrl: String, isShowController: Boolean, videoInterFace: VideoInterFace?,
        videoPrepareInterFace: VideoPrepareInterFace
    ) : this(activity, youtubeId, layoutId, container, width, imageUrl, isShowController, false, true, videoInterFace, videoPrepareInterFace, null)

    /** Video inside an article's text. */
    constructor(activity: Activity, url: String, adCode: String, container: ConstraintLayout, imageUrl: String) :
            this(activity, url, 0, container, 0, imageUrl, true, false, false, null, null, null)

    /** An article's header video; the article page has its own play and mute buttons. */
    constructor(
        activity: Activity, url: String, adCode: String, container: ConstraintLayout, imageUrl: String,
        videoPrepareInterFace: VideoPrepareInterFace, stopVideoScrolling: NewsContentFragment.StopVideoScrolling?
    ) : this(activity, url, 0, container, 0, imageUrl, false, false, true, null, videoPrepareInterFace, stopVideoScrolling)

    /** The video player page: plays at once. */
    constructor(activity: Activity, url: String, container: ConstraintLayout, imageUrl: String) :
            this(activity, url, 0, container, 0, imageUrl, true, true, false, null, null, null)

    /** A video row of the live page, at its list position. */
    constructor(
        activity: Activity, url: String, container: ConstraintLayout, width: Int, position: Int, imageUrl: String,
        isShowController: Boolean
    ) : this(activity, url, 0, container, width, imageUrl, isShowController, false, false, null, null, null)

    /**
     * At most one of these is set, in init; both stay null only for a blank source, which leaves
     * only the cover.
     */
    var exoPlayerManager: ExoPlayerManager? = null
    var youtubeManager: YoutubeManager? = null

    private val playerLayout: FrameLayout
    private val coverView: ImageView
    private val circleView: View
    /**
     * Set once by playerDestroy; play, pause, mute and destroy check it, so calls after release do
     * nothing.
     */
    private var isReleased = false

    val isPlaying: Boolean
        get() = exoPlayerManager?.isPlaying ?: youtubeManager?.isPlaying ?: false

    val isPlayerMute: Boolean
        get() = exoPlayerManager?.isMute ?: youtubeManager?.isMute ?: false

    init {
        val videoWidth = if (width > 0) width else activity.resources.displayMetrics.widthPixels
        // Integer division rounds down, so a width of 1080 gives a height of 9720 / 16 = 607.
        val videoHeight = videoWidth * 9 / 16
        // Existing layout params are reused so they keep the parent's params type; only width and
        // height change.
        container.layoutParams = (container.layoutParams ?: ViewGroup.LayoutParams(videoWidth, videoHeight)).apply {
            this.width = videoWidth
            this.height = videoHeight
        }

        // Touching the video keeps the list around it still (e.g. while seeking).
        playerLayout = object : FrameLayout(activity) {
            override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
                when (ev.actionMasked) {
                    // DOWN stops the surrounding list from scrolling and UP or CANCEL lets it
                    // scroll again; the event still goes to the children through super.
                    MotionEvent.ACTION_DOWN -> stopVideoScrolling?.stopVideoScrolling(true)
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> stopVideoScrolling?.stopVideoScrolling(false)
                }
                return super.dispatchTouchEvent(ev)
            }
        }
        // A size of 0 with all four edges pinned to the parent makes playerLayout fill the
        // container.
        container.addView(playerLayout, ConstraintLayout.LayoutParams(0, 0).apply {
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        })

        // Any non-blank string that does not start with http counts as a YouTube id.
        val youtubeId = youtubeIdOf(source)
        var playerView: View? = null
        var muteView: View? = null
        var layoutCircle: View? = null
        if (youtubeId != null) {
            // The YouTube manager supplies its own mute button and progress bar, which are reused
            // below instead of building new ones.
            val manager = YoutubeManager(activity, youtubeId, playerUi, isShowController, startMute, this)
            youtubeManager = manager
            playerView = manager.vYoutubePlayerView
            muteView = manager.vYoutubeMute
            layoutCircle = manager.vProgressBar
        } else if (source.startsWith("http", true)) {
            val manager = ExoPlayerManager(activity, source, isShowController, startMute, this)
            exoPlayerManager = manager
            playerView = manager.mPlayerView
        }
        // The player view has the container's size in pixels, so a page may resize both alike.
        playerView?.let { playerLayout.addView(it, FrameLayout.LayoutParams(videoWidth, videoHeight)) }

        // The cover is added after the player, so it sits on top and hides the video until
        // onPlaying; tapping it starts playback.
        coverView = ImageView(activity).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
            setOnClickListener { playerToPlay() }
        }
        playerLayout.addView(coverView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        if (coverUrl.isNotEmpty()) coverView.loadImage(activity, coverUrl)

        // The YouTube manager's progress bar is used when there is one; otherwise a centred
        // ProgressBar is added above the cover.
        circleView = layoutCircle ?: ProgressBar(activity).also {
            playerLayout.addView(it, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        }
        circleView.visibility = View.GONE

        // Without a player view, as with a blank source, no mute button is wired up.
        if (playerView != null) {
            if (muteView == null) {
                // 8 dp converted to pixels, so 24 px at density 3.0.
                val margin = (8 * activity.resources.displayMetrics.density).toInt()
                muteView = ImageView(activity)
                playerLayout.addView(muteView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.END).apply {
                    setMargins(margin, margin, margin, margin)
                })
            }
            // The button is handed to whichever manager exists, because updateMuteIcon reads it
            // back from there.
            exoPlayerManager?.vExoPlayerMute = muteView
            youtubeManager?.vYoutubeMute = muteView
            muteView.setOnClickListener { setMute(!isPlayerMute) }
            // Sets the icon to match the startMute state the player began with.
            updateMuteIcon()
        }

        // ExoPlayer starts loading only now, after its view has been attached.
        exoPlayerManager?.prepare()
        if (autoPlay) playerToPlay()
    }

    fun playerToPlay() {
        if (isReleased) return
        exoPlayerManager?.play()
        youtubeManager?.play()
        // The circle stays visible until onPlaying or onLoading(false) hides it; with no player it
        // stays hidden.
        if (exoPlayerManager != null || youtubeManager != null) circleView.visibility = View.VISIBLE
    }

    fun playerToPause() {
        if (isReleased) return
        exoPlayerManager?.pause()
        youtubeManager?.pause()
        circleView.visibility = View.GONE
    }

    /**
     * Releases the player; with removeView its views leave the container too.
     */
    fun playerDestroy(removeView: Boolean = true) {
        // A second call does nothing, so a manager destroyed by a holder and later again by the
        // adapter's onDestroy is released only once.
        if (isReleased) return
        isReleased = true
        exoPlayerManager?.release()
        youtubeManager?.release()
        // With removeView false, the released player's views stay in the container.
        if (removeView) container.removeView(playerLayout)
    }

    /**
     * The loading circle's background.
     */
    fun setCircleViewColor(@DrawableRes drawable: Int) {
        circleView.setBackgroundResource(drawable)
    }

    private fun setMute(mute: Boolean) {
        if (isReleased) return
        exoPlayerManager?.isMute = mute
        // ExoPlayer is muted through its volume, YouTube through its own setMute.
        youtubeManager?.setMute(mute)
        updateMuteIcon()
    }

    private fun updateMuteIcon() {
        // Only an ImageView mute button gets an icon; any other view keeps its own look.
        val mute = exoPlayerManager?.vExoPlayerMute ?: youtubeManager?.vYoutubeMute
        (mute as? ImageView)?.setImageResource(if (isPlayerMute) R.drawable.ic_mute else R.drawable.ic_unmute)
    }

    override fun onPrepared() {
        videoPrepareInterFace?.onVideoPrepare()
    }

    override fun onPlaying(playing: Boolean) {
        // Only a start hides the cover; a later pause does not bring it back.
        if (playing) {
            coverView.visibility = View.GONE
            circleView.visibility = View.GONE
        }
    }

    override fun onLoading(loading: Boolean) {
        circleView.visibility = if (loading) View.VISIBLE else View.GONE
    }

    override fun onEnded() {
        // The circle is hidden first so that an ended video shows no spinner, then the end is
        // reported to videoInterFace.
        circleView.visibility = View.GONE
        videoInterFace?.onVideoEnd()
    }

    companion object {
        /**
         * The YouTube id of a bare id or of a youtube.com / youtu.be link; null for other URLs
         * and for an empty source.
         */
        private fun youtubeIdOf(source: String): String? {
            val s = source.trim()
            if (s.isEmpty()) return null
            // A string that does not start with http is returned as it is, so "abc123" is taken as
            // the id abc123.
            if (!s.startsWith("http", true)) return s
            val uri = Uri.parse(s)
            // A URL without a host gives null, so it is played in ExoPlayer.
            val host = uri.host?.lowercase() ?: return null
            return when {
                host == "youtu.be" || host.endsWith(".youtu.be") -> uri.lastPathSegment
                // For youtube.com, ?v= is tried first, then a path of embed, live, shorts or v
                // followed by the id, so .../shorts/XYZ gives XYZ.
                host == "youtube.com" || host.endsWith(".youtube.com") ->
                    uri.getQueryParameter("v") ?: uri.pathSegments.let { segments ->
                        if (segments.size >= 2 && segments[0] in listOf("embed", "live", "shorts", "v")) segments[1] else null
                    }
                else -> null
            }
        }
    }
}
