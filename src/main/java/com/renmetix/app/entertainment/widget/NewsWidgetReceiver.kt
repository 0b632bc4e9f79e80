package com.renmetix.app.entertainment.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log

import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit

import unnamed.CancelByNameTask
import unnamed.CoroutineBuilders
import unnamed.DeferredAwait
import unnamed.DispatcherProvider
import unnamed.EnqueuePeriodicTask
import unnamed.NetworkKind
import unnamed.NetworkRequestSpec
import unnamed.NewsWidget
import unnamed.PeriodicRequestBuilder
import unnamed.ReceiverAsync
import unnamed.ReceiverSetupTask
import unnamed.SerialWorkExecutor
import unnamed.SessionEvent
import unnamed.SingleWidgetTask
import unnamed.TaskDispatcher
import unnamed.TaskScope
import unnamed.WidgetGlanceId
import unnamed.WidgetIdLambda
import unnamed.WidgetIdTask
import unnamed.WidgetIdsLambda
import unnamed.WidgetIdsTask
import unnamed.WidgetReceiverSupport
import unnamed.WidgetUpdateScheduler
import unnamed.WorkConstraints
import unnamed.WorkManagerCore
import unnamed.WorkOperations

/**
 * 最新消息桌面
 */
class NewsWidgetReceiver : AppWidgetProvider() {

  val workContext: TaskDispatcher = DispatcherProvider.background
  val widgetUpdater = NewsWidget()

  /** 初始化 */
  fun TaskScope.initWidgetState(context: Context) {
    // Each suspend entry point below calls this first.
    CoroutineBuilders.startJob(this, null, null, ReceiverSetupTask(context, this@NewsWidgetReceiver, null, 25.toByte()), 3)
  }

  suspend fun TaskScope.updateAppWidgets(context: Context, appWidgetIds: IntArray): Any? {
    initWidgetState(context)

    // Runs onWidgetDeleted for each given id. An empty array does nothing beyond initWidgetState.
    appWidgetIds.forEach {
      widgetUpdater.onWidgetDeleted(context, it)
    }
    return Unit
  }

  suspend fun TaskScope.updateAllWidgets(context: Context, appWidgetIds: IntArray): Any {
    initWidgetState(context)
    // 更新所有卡片
    val deferreds = appWidgetIds.map {
      CoroutineBuilders.startAsync(this, null, SingleWidgetTask(this@NewsWidgetReceiver, context, it, null), 3)
    }

    // Returns only after every per-widget job has been awaited. With no ids it returns at once.
    DeferredAwait.awaitAll(deferreds)

    return Unit
  }

  suspend fun TaskScope.processWidgetAction(context: Context, widgetId: Int, actionKey: String): Any {
    initWidgetState(context)

    val glanceId = WidgetGlanceId(widgetId)
    val defaultPrefs = null
    widgetUpdater.runSessionEvent(context, glanceId, defaultPrefs, SessionEvent(1.toByte(), null, actionKey))
    return Unit
  }

  /** 卡片被調整大小 */
  suspend fun TaskScope.processWidgetOptions(context: Context, widgetId: Int, options: Bundle): Any {
    initWidgetState(context)

    // Size changes re-render only on Android 12 (S) and older, or when sizeMode is null. Otherwise
    // no session event is sent.
    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S || widgetUpdater.sizeMode == null) {
      val glanceId = WidgetGlanceId(widgetId)

      widgetUpdater.runSessionEvent(context, glanceId, options, SessionEvent(0.toByte(), null, options))
    }
    return Unit
  }

  override fun onAppWidgetOptionsChanged(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int, newOptions: Bundle) {
    // If the inline path does not take the event, it runs on the background dispatcher instead.
    // onDeleted, onReceive and updateWidgetsAsync follow the same pattern.
    if (!WidgetReceiverSupport.tryHandleInline(context, WidgetIdLambda(this, appWidgetId, newOptions, 1.toByte()))) {
      ReceiverAsync.run(this, workContext, WidgetIdTask(this, context, appWidgetId, newOptions, null, 0.toByte()))
    }
  }

  override fun onDeleted(context: Context, appWidgetIds: IntArray) {
    if (!WidgetReceiverSupport.tryHandleInline(context, WidgetIdsLambda(this, appWidgetIds, 0.toByte()))) {
      ReceiverAsync.run(this, workContext, WidgetIdsTask(this, context, appWidgetIds, null, 0.toByte()))
    }
  }

  override fun onReceive(context: Context, intent: Intent) {
    // Any failure, such as a missing extra, is only logged and never rethrown. Cancellation is
    // dropped without a log.
    try {
      when (intent.action) {
        "ACTION_TRIGGER_LAMBDA" -> {
          val actionKey = intent.getStringExtra("EXTRA_ACTION_KEY") ?: throw IllegalStateException("Intent is missing ActionKey extra")
          // -1 marks the extra as missing, so an id of -1 throws and ends up logged below.
          val appWidgetId = intent.getIntExtra("EXTRA_APPWIDGET_ID", -1).takeIf { it != -1 }
            ?: throw IllegalStateException("Intent is missing AppWidgetId extra")

          if (WidgetReceiverSupport.tryHandleInline(context, WidgetIdLambda(this, appWidgetId, actionKey, 0.toByte()))) return

          ReceiverAsync.run(this, workContext, WidgetIdTask(this, context, appWidgetId, actionKey, null, 1.toByte()))
        }

        Intent.ACTION_LOCALE_CHANGED, "androidx.glance.appwidget.action.DEBUG_UPDATE" -> {
          val manager = AppWidgetManager.getInstance(context)
          // The component is this receiver's own class. canonicalName is null only for anonymous
          // or local classes.
          val component = ComponentName(context.packageName, javaClass.canonicalName ?: throw IllegalStateException("no canonical name"))
          // A locale change or debug update re-renders the ids carried by the intent, or else
          // every id of this provider. If the extra is present but not an int array, the !! throws
          // and the failure is logged.
          val ids = if (intent.hasExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS)) intent.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS)!! else manager.getAppWidgetIds(component)
          onUpdate(context, manager, ids)
        }

        else -> super.onReceive(context, intent)
      }
    } catch (e: CancellationException) {
    } catch (throwable: Throwable) {
      // Log the exception but don't crash the host process
      Log.e("GlanceAppWidget", "Error in Glance App Widget", throwable)
    }
  }

  override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
    // 提交更新
    updateWidgetsAsync(context, appWidgetManager, appWidgetIds)
    WidgetUpdateScheduler.schedule(context, 3L)
  }

  override fun onEnabled(context: Context) {
    super.onEnabled(context)

    val workManager = WorkManagerCore.getInstance(context.applicationContext)
    val unit = TimeUnit.HOURS
    /** 定時自動更新 */
    val builder = PeriodicRequestBuilder(NewsWidgetRefreshWorker::class.java)
    val workSpec = builder.workSpec
    // 週期 1 小時，彈性區間限制在 5 分鐘到 1 小時
    workSpec.intervalDuration = 3600000L
    // 3600000 already lies in [300000, 3600000], so coerceIn leaves it unchanged. The flex window
    // then covers the whole hour, and a run may fall anywhere in each period.
    workSpec.flexDuration = 3600000L.coerceIn(300000L, 3600000L)
    // The first run waits one hour and needs a connected network.
    val request = builder
      .setInitialDelay(1L, unit)
      .setConstraints(
        WorkConstraints(
          NetworkRequestSpec(null),
          NetworkKind.CONNECTED,
          false,
          false,
          false,
          false,
          -1L,
          -1L,
          LinkedHashSet().toSet()
        )
      )
      .apply { tags.add("news_widget_refresh") }
      .build()
    // The enqueue runs on WorkManager's serial executor. onDisabled cancels work by the name
    // news_widget_periodic_refresh.
    WorkOperations.launch(
      workManager.configuration.tracer,
      "enqueueUniquePeriodic_news_widget_periodic_refresh",
      workManager.taskExecutor.serialExecutor as SerialWorkExecutor,
      EnqueuePeriodicTask(workManager, request, 20.toByte())
    )
  }

  override fun onDisabled(context: Context) {
    val workManager = WorkManagerCore.getInstance(context.applicationContext)
    val configuration = workManager.configuration
    val taskExecutor = workManager.taskExecutor
    // When the last widget is removed, both the immediate and the periodic refresh are cancelled.
    // Both cancels are queued on the serial executor before super.onDisabled runs.
    WorkOperations.launch(
      configuration.tracer,
      "CancelWorkByName_news_widget_immediate_refresh",
      taskExecutor.serialExecutor as SerialWorkExecutor,
      CancelByNameTask("news_widget_immediate_refresh", workManager, 15.toByte())
    )
    WorkOperations.launch(
      configuration.tracer,
      "CancelWorkByName_news_widget_periodic_refresh",
      taskExecutor.serialExecutor as SerialWorkExecutor,
      CancelByNameTask("news_widget_periodic_refresh", workManager, 15.toByte())
    )

    super.onDisabled(context)
  }

  fun updateWidgetsAsync(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
    if (!WidgetReceiverSupport.tryHandleInline(context, WidgetIdsLambda(this, appWidgetIds, 1.toByte()))) {
      ReceiverAsync.run(this, workContext, WidgetIdsTask(this, context, appWidgetIds, null, 1.toByte()))
    }
  }
}
