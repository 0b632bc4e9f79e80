/*
 * Wraps one ExoPlayer for a single media URL and reports its state changes to the owning
 * VideoManager as PlayerEvents. The media item is set at construction, but loading starts only
 * with prepare(). play and pause go straight to the player, and release detaches the view before
 * freeing the player.
 */
package com.renmetix.app.entertainment.videomanager

import android.content.Context
import android.view.View
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.StyledPlayerView

/**
 * A stream URL in ExoPlayer, shown in mPlayerView (with ExoPlayer's controller when asked).
 */
class ExoPlayerManager internal constructor(
    context: Context,
    url: String,
    showController: Boolean,
    startMute: Boolean,
    private val events: PlayerEvents
) {
    private val player: ExoPlayer = ExoPlayer.Builder(context).build()
    var mPlayerView: StyledPlayerView? = StyledPlayerView(context)
    var vExoPlayerMute: View? = null
    /**
     * Makes onPrepared fire only on the first STATE_READY; later ready states, after buffering or
     * seeking, only clear loading.
     */
    private var isPrepared = false

    val isPlaying: Boolean
        get() = player.playWhenReady && player.playbackState != Player.STATE_ENDED

    var isMute: Boolean
        get() = player.volume == 0f
        set(value) {
            // Mute means volume 0; unmuting always sets volume 1.
            player.volume = if (value) 0f else 1f
        }

    init {
        mPlayerView?.useController = showController
        mPlayerView?.player = player
        isMute = startMute
        player.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                when (playbackState) {
                    Player.STATE_READY -> {
                        events.onLoading(false)
                        if (!isPrepared) {
                            isPrepared = true
                            events.onPrepared()
                        }
                    }
                    // The loading state is reported as true only when playback is wanted, so a
                    // paused player that is buffering shows no circle.
                    Player.STATE_BUFFERING -> events.onLoading(player.playWhenReady)
                    Player.STATE_ENDED -> events.onEnded()
                }
            }

            override fun onIsPlayingChanged(isPlaying: Boolean) {
                events.onPlaying(isPlaying)
            }
        })
        player.setMediaItem(MediaItem.fromUri(url))
    }

    /**
     * Starts loading the stream (called once the VideoManager's views are in place).
     */
    internal fun prepare() {
        player.prepare()
    }

    fun play() {
        // Playing after the end seeks back to the start instead of staying at the end.
        if (player.playbackState == Player.STATE_ENDED) player.seekTo(0)
        player.play()
    }

    fun pause() {
        player.pause()
    }

    fun release() {
        mPlayerView?.player = null
        player.release()
    }
}
