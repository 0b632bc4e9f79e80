/*
 * Wraps a YouTube IFrame player view for one video id, passes its state changes to PlayerEvents
 * and keeps isPlaying and isMute for callers. The YouTubePlayer only arrives in onReady, so until
 * then play, pause and setMute just record flags, and onReady applies them: mute first, then
 * either load-and-play or cue. isPlaying is set at once by play and pause, and again by the
 * PLAYING, PAUSED and ENDED states the player reports. The view is exposed for the caller to
 * place.
 */
package com.renmetix.app.entertainment.videomanager

import android.content.Context
import android.view.View
import androidx.annotation.LayoutRes
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import com.renmetix.app.entertainment.R

/**
 * A YouTube video (by id) in vYoutubePlayerView. With a layout, that layout is the player's
 * own UI and its vYoutubeMute / vProgressBar are used.
 */
class YoutubeManager internal constructor(
    context: Context,
    private val videoId: String,
    @LayoutRes playerUi: Int,
    showController: Boolean,
    startMute: Boolean,
    private val events: PlayerEvents
) {
    val vYoutubePlayerView = YouTubePlayerView(context)
    var vYoutubeMute: View? = null
    var vProgressBar: View? = null
    private var youTubePlayer: YouTubePlayer? = null
    // Play or pause asked for before the player is ready is applied when it is.
    private var playWhenReady = false

    var isPlaying = false
        private set
    var isMute = startMute
        private set

    init {
        // Automatic initialization is off so the player can be initialized by hand below with
        // IFramePlayerOptions; the library does not allow a manual initialize while it is on.
        vYoutubePlayerView.enableAutomaticInitialization = false
        if (playerUi != 0) {
            // The custom layout replaces the library's default controls. Either view stays null if
            // the layout has no view with that id.
            val ui = vYoutubePlayerView.inflateCustomPlayerUi(playerUi)
            vYoutubeMute = ui.findViewById(R.id.vYoutubeMute)
            vProgressBar = ui.findViewById(R.id.vProgressBar)
        }
        val options = IFramePlayerOptions.Builder().controls(if (showController) 1 else 0).build()
        vYoutubePlayerView.initialize(object : AbstractYouTubePlayerListener() {
            override fun onReady(youTubePlayer: YouTubePlayer) {
                this@YoutubeManager.youTubePlayer = youTubePlayer
                if (isMute) youTubePlayer.mute()
                // loadVideo starts playback at 0 seconds, while cueVideo only readies the video,
                // so a play() made before readiness still plays.
                if (playWhenReady) youTubePlayer.loadVideo(videoId, 0f) else youTubePlayer.cueVideo(videoId, 0f)
                events.onPrepared()
            }

            override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerConstants.PlayerState) {
                when (state) {
                    PlayerConstants.PlayerState.PLAYING -> {
                        isPlaying = true
                        events.onLoading(false)
                        events.onPlaying(true)
                    }
                    PlayerConstants.PlayerState.PAUSED -> {
                        isPlaying = false
                        events.onPlaying(false)
                    }
                    PlayerConstants.PlayerState.ENDED -> {
                        isPlaying = false
                        events.onPlaying(false)
                        events.onEnded()
                    }
                    // Buffering shows the loading state only when playback was asked for; PLAYING
                    // then clears it.
                    PlayerConstants.PlayerState.BUFFERING -> events.onLoading(playWhenReady)
                    else -> {}
                }
            }
        }, options)
    }

    fun play() {
        playWhenReady = true
        // Set before the player confirms, so isPlaying reads true even while the player is still
        // null or buffering.
        isPlaying = true
        youTubePlayer?.play()
    }

    fun pause() {
        playWhenReady = false
        isPlaying = false
        youTubePlayer?.pause()
    }

    fun setMute(mute: Boolean) {
        isMute = mute
        if (mute) youTubePlayer?.mute() else youTubePlayer?.unMute()
    }

    fun release() {
        vYoutubePlayerView.release()
    }
}
