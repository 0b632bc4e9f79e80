/*
 * Sends analytics events to Firebase Analytics and also writes each one to the debug log through
 * Logger. trackEvent always logs the fixed event name held in EVENT_TRACK, with category, action
 * and label parameters. trackEventGeneral logs an event named by the caller and converts each
 * parameter value to a type that Analytics accepts.
 */
package com.renmetix.app.entertainment.util

import android.content.Context
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.logEvent

/**
 * Analytics events (Firebase Analytics).
 */
object Tracker {

    private const val TAG = "Tracker"
    private const val EVENT_TRACK = "track_event"

    enum class EventName(val eventName: String) {
        MORE_NEWS("more_news")
    }

    enum class EventKey(val key: String) {
        CONTENT_ID("content_id"),
        LABEL("label")
    }

    /**
     * A category / action / label event, e.g. ("設定頁", "點擊", "關於我們").
     */
    fun trackEvent(context: Context?, category: String, action: String, label: String?) {
        Logger.d(TAG, "trackEvent: $category / $action / $label")
        Firebase.analytics.logEvent(EVENT_TRACK) {
            param("category", category)
            param("action", action)
            // A null label is sent as an empty string, so the label parameter is present on every
            // track_event.
            param("label", label ?: "")
        }
    }

    fun trackEventGeneral(context: Context?, eventName: String, params: Map<String, Any>) {
        Logger.d(TAG, "trackEventGeneral: $eventName $params")
        Firebase.analytics.logEvent(eventName) {
            // Int values widen to Long and Float values to Double; any other type is sent as its
            // toString(), so true becomes "true".
            params.forEach { (key, value) ->
                when (value) {
                    is Long -> param(key, value)
                    is Int -> param(key, value.toLong())
                    is Double -> param(key, value)
                    is Float -> param(key, value.toDouble())
                    else -> param(key, value.toString())
                }
            }
        }
    }
}
