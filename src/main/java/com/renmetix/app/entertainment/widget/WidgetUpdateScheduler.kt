package com.renmetix.app.entertainment.widget

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import java.util.concurrent.TimeUnit

object WidgetUpdateScheduler {
    /**
     * Runs NewsWidgetRefreshWorker once after delaySeconds; a newer call replaces a pending one.
     */
    fun schedule(context: Context, delaySeconds: Long) {
        val request = OneTimeWorkRequestBuilder<NewsWidgetRefreshWorker>()
            .setInitialDelay(delaySeconds, TimeUnit.SECONDS)
            .build()
        WorkManager.getInstance(context.applicationContext)
            .enqueueUniqueWork("news_widget_immediate_refresh", ExistingWorkPolicy.REPLACE, request)
    }
}
