/*
 * Receives broadcasts and passes those whose action is LAYOUT_CHANGE to a single listener. That
 * listener must be set through setLayoutTypeChangeListener before any matching broadcast arrives.
 */
package com.renmetix.app.entertainment.layoutType

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log

class LayoutTypeChangeReceiver : BroadcastReceiver() {
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var mLayoutTypeChangeListener : LayoutTypeChangeListener

    fun setLayoutTypeChangeListener(layoutTypeChangeListener: LayoutTypeChangeListener) {
        this.mLayoutTypeChangeListener = layoutTypeChangeListener
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        Log.d(TAG, "onReceive: intent:" + intent)
        Log.d(TAG, "onReceive: action=" + intent?.action)

        // A null intent, a null action or an empty action is ignored; only an exact match with
        // LAYOUT_CHANGE reaches the listener.
        if (intent != null && intent.action != null) {
            val action: String = intent.action!!

            if (action.isNotEmpty()) {
                if (intent.action.equals(LAYOUT_CHANGE)) {
                    mLayoutTypeChangeListener.onLayoutTypeChange()
                }
            }
        }
    }

    companion object {
        const val LAYOUT_CHANGE: String = "com.renmetix.app.entertainment.Layout_CHANGE"
        private val TAG: String = "LayoutTypeChangeReceiver"
    }
}
