package com.renmetix.app.entertainment.videomanager

/**
 * Told once the player has its video ready to play.
 */
interface VideoPrepareInterFace {
    fun onVideoPrepare()
}
