/*
 * Wraps android.util.Log so that a null message is logged as the text "null" rather than being
 * passed to Log as null.
 */
package com.renmetix.app.entertainment.util

import android.util.Log

object Logger {

    fun d(tag: String, msg: String?) {
        Log.d(tag, msg ?: "null")
    }

    fun i(tag: String, msg: String?) {
        Log.i(tag, msg ?: "null")
    }

    fun e(tag: String, msg: String?) {
        Log.e(tag, msg ?: "null")
    }
}
