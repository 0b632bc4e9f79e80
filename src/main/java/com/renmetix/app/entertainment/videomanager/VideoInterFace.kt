/*
 * Callback contract for signalling that a video has finished playing.
 */
package com.renmetix.app.entertainment.videomanager

interface VideoInterFace {
    fun onVideoEnd()
}
