/*
 * Ad size labels in width x height form, read through the interface's companion object.
 */
package com.renmetix.app.entertainment.ad

interface AdSizeEnum {
    companion object {
        //廣告尺寸
        const val DFP_SIZE_320X50 = "320x50"
        const val DFP_SIZE_320X100 = "320x100"
        const val DFP_SIZE_320X250 = "300x250"  // 在 DFP 上為 300x250
        const val DFP_SIZE_320X480 = "320x480"
    }
}
