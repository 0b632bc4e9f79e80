/*
 * Turns server time strings into display strings with SimpleDateFormat, building new formatters on
 * every call. The two local-time helpers go through utc2Local, which reads the input as UTC.
 * dateFormat and dateFormatBirthday parse in the device zone, return "" for empty input and let a
 * parse failure throw.
 */
package com.renmetix.app.entertainment.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object DateUtil {
    //將UTC 轉成地方時間

    private fun utc2Local(utcTime: String): Date? {
        // Tries the slash layout, then the ISO layout with a literal Z, both read as UTC, and
        // returns null if neither matches. Formatting the result in the device zone shifts it,
        // e.g. 12:00:00 becomes 20:00:00 on a UTC+8 device.
        val utcFormatter = SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.TAIWAN)
        utcFormatter.timeZone= TimeZone.getTimeZone("UTC")//時區定義並進行時間獲取
        var localDate: Date? = null
        try {
            localDate = utcFormatter.parse(utcTime)
        } catch (e: ParseException) {
            try {
                localDate = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'",Locale.TAIWAN).apply {
                    timeZone=TimeZone.getTimeZone("UTC")
                }.parse(utcTime)
            } catch (e: ParseException) {
                e.printStackTrace()
            }

            e.printStackTrace()
        }
        return localDate
    }

    //將UTC 轉成時間格式的字串,顯示時間與秒數
    fun getUtcToLocalTimeString(time: String): String {
        // A null date from utc2Local makes format throw, and the catch turns that into an empty
        // string.
        return try {
            val date = utc2Local(time)
            val sdf1 = SimpleDateFormat("yyyy/MM/dd HH:mm:ss",Locale.TAIWAN)
            sdf1.format(date)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    //將UTC 轉成時間格式的字串,不顯示秒數
    fun getNewsListVideoData(time: String): String {
        return try {
            val date = utc2Local(time)
            val sdf1 = SimpleDateFormat("yyyy/MM/dd HH:mm",Locale.TAIWAN)
            sdf1.format(date)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    //將UTC轉成時間格式字串
    fun dateFormat(time: String): String {
        if (time == "") {
            return ""
        }

        // Both formats use the device zone, so the clock time stays as written; only the T and the
        // seconds drop out.
        val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
        val outputFormat = SimpleDateFormat("yyyy/MM/dd HH:mm")
        val date = inputFormat.parse(time)

        return outputFormat.format(date)
    }

    //將UTC轉成生日格式字串
    fun dateFormatBirthday(time: String): String {
        if (time == "") {
            return ""
        }

        val inputFormat = SimpleDateFormat("yyyy/MM/dd HH:mm:ss")
        val outputFormat = SimpleDateFormat("yyyy/MM/dd")
        val date = inputFormat.parse(time)
        return outputFormat.format(date)
    }
}
