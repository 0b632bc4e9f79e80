/*
 * Runs as a background job that turns push-message input data into a notification with a
 * downloaded picture. doWork checks the attempt count and the inputs, loads the image through
 * loadBitmap, and makes a rounded-corner copy for the large icon. It then builds an intent to
 * SplashActivity carrying the message fields and posts the notification under the given id.
 * Missing or rejected input ends the job as failed, while a load error asks WorkManager to retry,
 * which the attempt check caps.
 */
package com.renmetix.app.entertainment.firebase

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.net.Uri
import android.os.Bundle

import androidx.core.graphics.drawable.IconCompat
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import com.renmetix.app.entertainment.R
import com.renmetix.app.entertainment.splash.SplashActivity

import java.util.Locale

import unnamed.AppLog
import unnamed.BigPictureNotificationStyle
import unnamed.FixedSizeResolver
import unnamed.ImageLoadError
import unnamed.ImageLoadSuccess
import unnamed.ImageLoaderProvider
import unnamed.ImagePrecision
import unnamed.ImageRequestBuilder
import unnamed.ImageScale
import unnamed.ImageSize
import unnamed.ImageUrlFilter
import unnamed.NotificationBuilder
import unnamed.NotificationChannelSetup
import unnamed.PixelDimension
import unnamed.RequestOptionKeys
import unnamed.toBitmap

class NotificationImageWorker(
    appContext: Context,
    params: WorkerParameters
) : CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result {
        val input = inputData
        // runAttemptCount starts at 0, so runs 0, 1 and 2 may try the download, and a job that has
        // returned retry three times fails here on its fourth run.
        if (runAttemptCount >= 3) {
            AppLog.warn()
            return Result.failure()
        }

        val imageUrl = input.getString("image_url")
        // A missing notification_id reads as -1 and, like 0 or any negative id, fails the check
        // below, so only positive ids are ever posted.
        val notificationId = input.getInt("notification_id", -1)
        if (imageUrl.isNullOrBlank() || notificationId <= 0) {
            AppLog.warn(!imageUrl.isNullOrBlank(), notificationId)
            return Result.failure()
        }

        // A rejected URL fails outright instead of retrying, since another attempt would see the
        // same URL.
        if (ImageUrlFilter.isRejected(imageUrl)) {
            AppLog.info()
            return Result.failure()
        }

        // Any exception from loading, including the error result that loadBitmap rethrows, returns
        // retry rather than failure, so a passing network fault gets another attempt up to the
        // limit above.
        val imageBitmap = try {
            loadBitmap(imageUrl)
        } catch (e: Exception) {
            AppLog.error()
            return Result.retry()
        }
        // The clamped BitmapShader paints the source pixels inside a rounded rectangle spanning
        // the whole bitmap with 70-pixel corner radii. Corners outside that shape are never drawn
        // into the new ARGB_8888 bitmap. The unrounded original is still used for the big picture.
        val roundedImageBitmap = Bitmap.createBitmap(imageBitmap.width, imageBitmap.height, Bitmap.Config.ARGB_8888)
        val paint = Paint().apply {
            isAntiAlias = true
            shader = BitmapShader(imageBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        }
        val rectF = RectF(0f, 0f, imageBitmap.width.toFloat(), imageBitmap.height.toFloat())
        Canvas(roundedImageBitmap).drawRoundRect(rectF, 70f, 70f, paint)

        NotificationChannelSetup.setUp(applicationContext)
        val title = input.getString("title")
        val projectTitle = input.getString("project_title")
        val openType = input.getString("open_type")
        val pushType = input.getString("push_type")
        val url = input.getString("url")
        val now = System.currentTimeMillis()
        // when_millis falls back to the time read just above; this one value drives both the shown
        // time and the sort key.
        val createdWhenMillis = input.getLong("when_millis", now)

        val intent = Intent(applicationContext, SplashActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            putExtras(Bundle().apply {
                putString(
                    FirebaseMessage.TAG_Title,
                    title.orEmpty()
                )
                putString(
                    FirebaseMessage.TAG_ProjectTitle,
                    projectTitle.orEmpty()
                )
                // Only a url push stores the open type, and within it only Browser with a
                // non-blank url also gets ACTION_VIEW; every path puts the url extra and sets the
                // intent data whenever url is non-null.
                if (pushType.equals("url", ignoreCase = true)) {
                    putString(
                        FirebaseMessage.TAG_OpenType,
                        openType.orEmpty()
                    )

                    if (openType.equals(
                            "Browser",
                            ignoreCase = true
                        ) && !url.isNullOrBlank()
                    ) {
                        action = Intent.ACTION_VIEW
                        putExtra("url", url)
                        data = Uri.parse(url)
                    } else {
                        putExtra("url", url)
                        if (url != null) data = Uri.parse(url)
                    }
                } else {
                    putExtra("url", url)
                    if (url != null) data = Uri.parse(url)
                }
            })
        }

        // The request code comes from the clock. Notifications posted at different moments
        // therefore do not share one PendingIntent, so FLAG_UPDATE_CURRENT cannot overwrite an
        // earlier one's extras.
        val pIntent = PendingIntent.getActivity(
            applicationContext,
            System.currentTimeMillis().toInt(),
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val color = applicationContext.getColor(R.color.tool_bar_title)
        val builder = NotificationBuilder(applicationContext, "SETEChannelId")
            .apply {
                notification.icon = R.drawable.ic_logo_set
                this.color = color
                // The ticker falls back to the app name when title is null, the content title
                // falls back to it when projectTitle is null or empty, and the body text is the
                // title as given.
                notification.tickerText = NotificationBuilder.limitLength(title ?: applicationContext.getString(R.string.app_name))
                contentTitle = NotificationBuilder.limitLength(if (projectTitle.isNullOrEmpty()) applicationContext.getString(R.string.app_name) else projectTitle)
                contentText = NotificationBuilder.limitLength(title)
                contentIntent = pIntent
                priority = 1
                // The sort key below is Long.MAX_VALUE minus this time, padded to 19 digits so
                // string order matches numeric order. A newer time therefore sorts first: 1000
                // gives 9223372036854774807, 2000 gives 9223372036854773807.
                notification.`when` = createdWhenMillis
                showWhen = true

                // 排序(由新到舊)
                sortKey = String.format(Locale.US, "%019d", Long.MAX_VALUE - createdWhenMillis)

                setFlag(16, true)
                setFlag(8, true)
                // 分類
                groupKey = "SET_APP_GROUP"
                groupAlertBehavior = 2

                // 大圖片
                setLargeIcon(roundedImageBitmap)
                setStyle(BigPictureNotificationStyle().apply {
                    pictureIcon = IconCompat.createWithBitmap(imageBitmap)
                    bigLargeIcon = null
                    bigLargeIconSet = true
                })
            }

        // notify reuses notificationId, so a later message with the same id replaces this
        // notification instead of adding another.
        val notification = builder.build()
        (applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            .apply { notify(notificationId, notification) }

        return Result.success()
    }

    suspend fun loadBitmap(imageUrl: String): Bitmap {
        // The request asks the loader for an image scaled to fit within 800 by 800 pixels.
        val width = 800
        val height = 800
        val request = ImageRequestBuilder(applicationContext).apply {
            data = imageUrl
            // 設定尺寸
            sizeResolver = FixedSizeResolver(ImageSize(PixelDimension(width), PixelDimension(height)))
            scale = ImageScale.FIT
            precision = ImagePrecision.INEXACT
            extras.map[RequestOptionKeys.enabledOption] = true
            extras.map[RequestOptionKeys.disabledOption] = false
        }.build()

        // A success is converted to a Bitmap, while an error rethrows its throwable, which doWork
        // catches and answers with retry.
        return when (val result = ImageLoaderProvider.get(applicationContext).execute(request)) {
            is ImageLoadSuccess -> result.image.toBitmap()
            is ImageLoadError -> throw result.throwable
        }
    }
}
