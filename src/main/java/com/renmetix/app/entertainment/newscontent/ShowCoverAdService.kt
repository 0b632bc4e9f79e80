/*
 * Shows a cover ad at chosen page counts by counting start commands and sending a local broadcast
 * when the count hits a configured page. On creation it finds the COVER_AD entry in
 * TempData.allAdData, parses its comma-separated repeats into showPage, and starts a main-thread
 * loop that re-parses them every closeCountDown seconds. Each start without the clear flag adds
 * one to currentPosition; a match broadcasts that position and drops the entry until the next
 * refresh. If no cover-ad entry exists, no loop runs, showPage stays empty and nothing is ever
 * broadcast.
 */
package com.renmetix.app.entertainment.newscontent

import android.app.Service
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.renmetix.app.entertainment.ad.AdEnum
import com.renmetix.app.entertainment.ad.TempData
import com.renmetix.app.entertainment.ad.model.AdModel
import com.renmetix.app.entertainment.util.Logger

class ShowCoverAdService : Service() {

    private val TAG = this.javaClass.simpleName

    // refresh interval in seconds
    private var refreshTime: Long = 120
    private var currentPosition = 0
    private var adModel: AdModel? = null
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Each run rebuilds showPage and then reposts itself, so entries removed after showing come
     * back every refreshTime seconds; for example, closeCountDown 60 gives a 60000 ms period.
     */
    private val runnable = object : Runnable {
        override fun run() {
            getShowPage()
            handler.postDelayed(this, refreshTime * 1000)
        }
    }

    companion object {
        val KEY_FRAGMENT_POSITION = "fragmentPosition"
        val KEY_IS_NEED_TO_CLEAR_PAGE = "isNeedToClearPage"
    }

    private val showPage = ArrayList<String>()

    override fun onCreate() {
        super.onCreate()
        adModel = TempData.allAdData.find { it.adLocationId == AdEnum.COVER_AD }
        adModel?.let {
            refreshTime = it.closeCountDown.toLong()
            getShowPage()
            handler.postDelayed(runnable, refreshTime * 1000)
        }
    }

    override fun onDestroy() {
        // Removing the callback first ends the self-reposting loop, which would otherwise keep
        // running after the service is gone.
        handler.removeCallbacks(runnable)
        super.onDestroy()
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        intent?.let {
            val extra = it.extras
            if (extra != null) {
                // A clear request returns before the increment, so the next plain start lands on
                // position 1.
                if (extra.getBoolean(KEY_IS_NEED_TO_CLEAR_PAGE)) {
                    currentPosition = 0
                    Logger.d(TAG, "Clear currentPosition $currentPosition")
                    return START_STICKY
                }
            }
        }
        currentPosition++
        Logger.d(TAG, "currentPosition :  $currentPosition")

        // Only the first matching entry is broadcast and removed. With repeats "3,3", position 3
        // removes one copy and the count then moves on to 4, so the second copy can match only
        // after a reset. Every entry must parse as an Int, or toInt throws NumberFormatException.
        val itr = showPage.iterator()
        while (itr.hasNext()) {
            val position = itr.next()
            if (position.toInt() == currentPosition) {
                Logger.d(TAG, "show ad currentPosition :  $currentPosition")
                val mIntent = Intent(CoverAdReceiver.RECEIVER_ACTION)
                val bundle = Bundle()
                bundle.putString(KEY_FRAGMENT_POSITION, currentPosition.toString())
                mIntent.putExtras(bundle)
                LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(mIntent)
                itr.remove()
                break
            }
        }

        return super.onStartCommand(intent, flags, startId)
    }


    private fun getShowPage() {
        adModel?.let {
            showPage.clear()
            // Blank pieces are dropped: " 3, 7,,12 " gives ["3","7","12"]. A null repeats leaves
            // the list empty after the clear.
            it.repeats?.let { repeats ->
                showPage.addAll(repeats.split(",").map { page -> page.trim() }.filter { page -> page.isNotEmpty() })
            }
        }
    }

}
