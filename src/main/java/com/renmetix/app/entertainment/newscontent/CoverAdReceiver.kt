package com.renmetix.app.entertainment.newscontent

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.renmetix.app.entertainment.ad.AdEnum
import com.renmetix.app.entertainment.ad.TempData
import com.renmetix.app.entertainment.ad.model.AdModel

/**
 * Picks the cover ad out of TempData.allAdData and hands it to the listener when a broadcast with
 * RECEIVER_ACTION and extras arrives.
 */
class CoverAdReceiver : BroadcastReceiver() {
    companion object {
        val RECEIVER_ACTION = "com.renmetix.app.entertainment.newscontent"
    }
    private var onAdReceive: OnAdReceive? = null

    fun setListener(onAdReceive: OnAdReceive) {
        this.onAdReceive = onAdReceive
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent == null) {
            return
        } else {
            if (intent.action == RECEIVER_ACTION) {
                if (intent.extras != null) {
                    // With no cover ad loaded, nothing is shown.
                    (TempData.allAdData.firstOrNull { it.adLocationId == AdEnum.COVER_AD } ?: return)
                        .run {
                            // A copy carries the position, so the page list of the shared ad
                            // model stays; an absent position extra leaves an empty string.
                            AdModel(webPageId, pageName, pageGroupId, adLocationId, locationName, adDetailId, adMode, adModeName, adCode, intent.extras!!.getString(
                                ShowCoverAdService.KEY_FRAGMENT_POSITION,
                                ""
                            ).toString(), closeCountDown, adSizeScale, apP_DFPSize)
                        }.let {
                            // With no listener set, the copy is dropped.
                            onAdReceive?.onDfpAdReceive(it)
                        }
                }
            }
        }
    }
}
