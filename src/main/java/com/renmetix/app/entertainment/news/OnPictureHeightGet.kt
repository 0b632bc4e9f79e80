package com.renmetix.app.entertainment.news

/**
 * callback for a picture height
 */
interface OnPictureHeightGet {
    /**
     * Called once a picture's height is known; the receiver decides how to apply it.
     */
    fun onHeightGet(height:Int)
}
