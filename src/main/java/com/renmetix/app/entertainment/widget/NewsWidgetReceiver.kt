package com.renmetix.app.entertainment.widget

import android.appwidget.AppWidgetManager
import android.content.Context
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetReceiver
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import java.util.concurrent.TimeUnit

/**
 * 最新消息桌面
 */
class NewsWidgetReceiver : GlanceAppWidgetReceiver() {

  override val glanceAppWidget: GlanceAppWidget = NewsWidget()

  override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
    // 提交更新
    super.onUpdate(context, appWidgetManager, appWidgetIds)
    WidgetUpdateScheduler.schedule(context, 3L)
  }

  override fun onEnabled(context: Context) {
    super.onEnabled(context)

    val workManager = WorkManager.getInstance(context.applicationContext)
    /** 定時自動更新 */
    // 週期 1 小時; the first run waits one hour and needs a connected network.
    val request = PeriodicWorkRequestBuilder<NewsWidgetRefreshWorker>(1L, TimeUnit.HOURS)
      .setInitialDelay(1L, TimeUnit.HOURS)
      .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
      .addTag("news_widget_refresh")
      .build()
    // onDisabled cancels work by the name news_widget_periodic_refresh.
    workManager.enqueueUniquePeriodicWork(
      "news_widget_periodic_refresh", ExistingPeriodicWorkPolicy.UPDATE, request
    )
  }

  override fun onDisabled(context: Context) {
    val workManager = WorkManager.getInstance(context.applicationContext)
    // When the last widget is removed, both the immediate and the periodic refresh are cancelled.
    workManager.cancelUniqueWork("news_widget_immediate_refresh")
    workManager.cancelUniqueWork("news_widget_periodic_refresh")

    super.onDisabled(context)
  }
}
