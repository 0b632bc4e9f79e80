/*
 * Turns incoming Firebase Cloud Messaging data messages into system notifications on one
 * high-importance channel, and keeps the device subscribed to the release topic. onMessageReceived
 * copies the data map into a Bundle, builds a tap PendingIntent that opens SplashActivity with the
 * push fields as extras, then builds the notification. If a PushICON value is present, Glide loads
 * that image asynchronously and the notification is posted from its callback; otherwise it is
 * posted at once. The notification paths call setChannel before notify, so the channel exists on
 * Android O and later, and onNewToken refreshes topic subscriptions.
 */
package com.renmetix.app.entertainment.firebase

import android.app.Notification
import android.app.NotificationChannel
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
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.renmetix.app.entertainment.R
import com.renmetix.app.entertainment.splash.SplashActivity

class FirebaseMessage : FirebaseMessagingService() {

    /**
     * Holds channel, topic and payload key constants; the public keys double as the extra names
     * put on the SplashActivity intent, so renaming one changes what the receiving activity has to
     * read.
     */
    companion object {
        private const val TAG = "FirebaseMessage"

        private const val CHANNEL_NAME = "\u5a1b\u6a02\u65b0\u805e\u901a\u77e5"
        private const val CHANNEL_DESCRIPTION = "\u5a1b\u6a02\u65b0\u805e\u901a\u77e5"
        /**
         * setChannel skips creation once a channel with this id exists, so changing the
         * importance, lights or vibration set below reaches existing installs only if this id
         * changes too.
         */
        private const val CHANNEL_ID = "SETEChannelId"

        // FCM Topics for production and development
        private const val FCM_TOPIC_RELEASE = "seteapp_android"
        private const val FCM_TOPIC_DEBUG = "seteapp_android_dev"

        // Firebase Message Data Keys
        const val KEY_PUSH_TYPE = "PushType"
        private const val KEY_PUSH_URL = "PushURL"
        private const val KEY_NEWS_ID = "NewsId"
        val KEY_TITLE = "Title"
        private const val KEY_MESSAGE = "message"
        private const val KEY_PUSH_ICON = "PushICON"
        const val KEY_URL = "url"
        val KEY_PROJECT_TITLE = "ProjectTitle"


        // Push Notification Types
        const val EVENT = "lotteryEvent"
        const val NEWS = "news"
        const val URL = "url"
        const val MEMBER = "member"
        const val APP = "app"

        // Browser tag
        const val BROWSER = "Browser"
        /**
         * Its value is compared case-insensitively against BROWSER to choose the ACTION_VIEW path
         * in getPendingIntent.
         */
        val KEY_OPEN_TYPE = "OpenType"


        /**
         * Subscribes to the release topic and unsubscribes from the debug topic.
         * This method is called when Firebase generates a new token
         */
        fun updateTopicSubscription() {
            // The two topic calls start back to back and run independently; their listeners may
            // fire in either order and only log, so a failed call is not retried here.
            val messaging = FirebaseMessaging.getInstance()

            // subscribe
            messaging.subscribeToTopic(FCM_TOPIC_RELEASE)
                .addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        Log.d(TAG, "Successfully subscribed to topic: $FCM_TOPIC_RELEASE")
                    } else {
                        Log.e(TAG, "Failed to subscribe to topic: $FCM_TOPIC_RELEASE", task.exception)
                    }
                }

            // unsubscribe
            messaging.unsubscribeFromTopic(FCM_TOPIC_DEBUG)
                .addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        Log.d(TAG, "Successfully unsubscribed from topic: $FCM_TOPIC_DEBUG")
                    } else {
                        Log.w(TAG, "Failed to unsubscribe from topic: $FCM_TOPIC_DEBUG", task.exception)
                    }
                }
        }

        /**
         * Creates and registers the notification channel. This should be called before
         * sending the first notification. It's safe to call this method multiple times.
         * @param context Context to get NotificationManager
         */
        fun setChannel(context: Context) {
            // Channels exist only from API 26; on older versions NotificationCompat ignores the
            // channel id, so there is nothing to create.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                return
            }

            val notificationManager = context.getSystemService(
                Context.NOTIFICATION_SERVICE
            ) as NotificationManager

            // Check if channel already exists to avoid unnecessary work
            if (notificationManager.getNotificationChannel(CHANNEL_ID) != null) {
                Log.d(TAG, "Notification channel $CHANNEL_ID already exists.")
                return
            }

            // IMPORTANCE_HIGH lets notifications on this channel appear as heads-up alerts.
            val notificationChannel = NotificationChannel(
                CHANNEL_ID,
                CHANNEL_NAME,
                NotificationManager.IMPORTANCE_HIGH
            )
            notificationChannel.description = CHANNEL_DESCRIPTION
            notificationChannel.enableLights(true)
            notificationChannel.enableVibration(true)
            notificationManager.createNotificationChannel(notificationChannel)

            Log.d(TAG, "Notification channel $CHANNEL_ID created.")
        }
    }

    override fun onNewToken(token: String) {
        Log.d(TAG, "New FCM token: $token")

        // Update topic subscriptions when a new token is generated
        updateTopicSubscription()
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        // Only messages with a data payload produce a notification; a message with only a
        // notification payload gets nothing more than the body log below.
        if (remoteMessage.data.isNotEmpty()) {
            val data = Bundle()

            // Extract data payload from Firebase message
            for ((key, value) in remoteMessage.data) {
                Log.d(TAG, "Message data payload: key=$key, value=$value")
                data.putString(key, value)
            }

            // Title defaults to an empty string, so it is never null and the app-name ticker
            // fallback in getNotificationBuilder does not apply; ProjectTitle has no default, so
            // when it is missing it stays null and the content title falls back to the app name.
            val title = data.getString(KEY_TITLE, "")
            Log.d(TAG, "Notification title from data: $title")

            // 取得 imageUrl
            val imageUrl = data.getString(KEY_PUSH_ICON, "")

            // 從 Firebase 推播的 data 欄位提取 ProjectTitle
            val projectTitle = data.getString(KEY_PROJECT_TITLE)
            Log.d(TAG, "onMessageReceived:projectTitle: $projectTitle")

            // The PendingIntent is built first because the builder takes it as its content intent.
            val pendingIntent = getPendingIntent(data)
            val notificationBuilder = getNotificationBuilder(title, pendingIntent, projectTitle)

            // A whitespace-only PushICON counts as no image, so the notification is posted without
            // one.
            if (imageUrl.isNullOrBlank()) {
                // 沒有圖片，直接發送普通通知
                sendNotify(notificationBuilder.build())
            } else {
                // 背景下載 bitmap，下載完成後再發通知
                urlToBitmapWithGlide(
                    context = this,
                    imageUrl = imageUrl,
                    notificationBuilder = notificationBuilder,
                    callback = { builder ->
                        sendNotify(builder.build())
                    }
                )
            }

            // Check if remote message contains a notification payload
            val notification = remoteMessage.notification
            if (notification != null) {
                Log.d(TAG, "Message Notification Body: ${notification.body}")
            }
        }
    }

    /**
     * Glide loads the image asynchronously and passes the same builder to callback: with the
     * rounded image on success, unchanged on failure or clear. The caller posts from that
     * callback, so posting may happen after onMessageReceived has returned.
     */
    fun urlToBitmapWithGlide(
        context: Context,
        imageUrl: String,
        notificationBuilder: NotificationCompat.Builder,
        callback: (NotificationCompat.Builder) -> Unit
    ) {
        Glide.with(context)
            .asBitmap()
            .load(imageUrl)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    // The 70-pixel radius applies at the image's own pixel size, so a 1000x500
                    // image gets the same 70-pixel corners as a 200x200 one, which look rounder.
                    val roundedBitmap = getRoundedCornerBitmap(resource, 70f)

                    notificationBuilder.setLargeIcon(roundedBitmap)
                    notificationBuilder.setStyle(
                        NotificationCompat.BigPictureStyle()
                            .bigPicture(roundedBitmap)
                            .bigLargeIcon(null as Bitmap?)
                    )
                    callback(notificationBuilder)
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                    callback(notificationBuilder)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    Log.e(TAG, "Glide failed to load image: $imageUrl")
                    // fallback: 直接發原本通知（不帶圖片）
                    callback(notificationBuilder)
                }
            })
    }

    /**
     * Draws the source into a new ARGB_8888 bitmap of equal size through a rounded-rectangle
     * shape. The corners outside that shape are not drawn, and the source bitmap is not modified.
     */
    fun getRoundedCornerBitmap(bitmap: Bitmap, cornerRadius: Float): Bitmap {
        val output = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)

        val paint = Paint().apply {
            isAntiAlias = true
            // With the rectangle matching the bitmap's bounds, the shader maps source pixels one
            // to one, and CLAMP only matters outside those bounds.
            shader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        }

        val rect = RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint)

        return output
    }

    private fun sendNotify(notification: Notification) {
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // The channel has to exist before notify on API 26 and later, so it is ensured here even
        // if the builder already did it.
        setChannel(this)
        // toInt keeps the low 32 bits of the millisecond clock, so the id can be negative.
        // Notifications posted in different milliseconds get different ids and are shown
        // separately instead of replacing one another.
        val id = System.currentTimeMillis().toInt()
        notificationManager.notify(id, notification)
        Log.d(TAG, "Notification sent.")
    }

    private fun getPendingIntent(data: Bundle): PendingIntent {
        // The intent names SplashActivity explicitly, so even when the action is set to
        // ACTION_VIEW below, it still opens SplashActivity and not a browser.
        val intent = Intent(this, SplashActivity::class.java).apply {
            // Start in a new task and clear activities above an existing instance
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        }

        val openType = data.getString(KEY_OPEN_TYPE, "")
        val pushType = data.getString(KEY_PUSH_TYPE, "")
        val url = data.getString(KEY_URL)

        val extras = Bundle()
        extras.putString(KEY_TITLE, data.getString(KEY_TITLE, ""))
        extras.putString(KEY_PUSH_TYPE, pushType)
        extras.putString(KEY_PROJECT_TITLE, data.getString(KEY_PROJECT_TITLE, ""))

        // 如果是URL通知，把openType也加到bundle
        if (pushType.equals(URL, ignoreCase = true)) {
            extras.putString(KEY_OPEN_TYPE, openType)

            // 確保 URL 被正確設定
            if (openType.equals(BROWSER, ignoreCase = true) && !url.isNullOrBlank()) {
                // Browser 類型：以 ACTION_VIEW 帶入 URL
                intent.action = Intent.ACTION_VIEW
                intent.putExtra(KEY_URL, url)
                intent.data = Uri.parse(url)
            } else {
                // 其他類型：帶入 URL
                intent.putExtra(KEY_URL, url)
                if (url != null) {
                    intent.data = Uri.parse(url)
                }
            }
        } else {
            // 確保URL也被設定到Intent
            intent.putExtra(KEY_URL, url)
            if (url != null) {
                intent.data = Uri.parse(url)
            }
        }

        // Extras are merged after the url extra; their keys differ from KEY_URL, so nothing set
        // above is overwritten.
        intent.putExtras(extras)
        Log.d(TAG, "Creating PendingIntent: openType=${data.getString(KEY_OPEN_TYPE, "")}, pushType=${data.getString(KEY_PUSH_TYPE, "")}, url=${data.getString(KEY_URL)}")

        // A time-based request code keeps each notification's PendingIntent separate, so
        // FLAG_UPDATE_CURRENT does not replace the extras of an earlier notification.
        // FLAG_IMMUTABLE satisfies the requirement, from Android 12, to declare mutability.
        return PendingIntent.getActivity(
            this, System.currentTimeMillis().toInt(), intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    /**
     * Builds a notification from the notfication_member layout: app name, then Title and message
     * from data. It uses the same channel and tap intent as the standard notification.
     */
    private fun getCustomNotification(data: Bundle): Notification {
        val title = data.getString(KEY_TITLE)
        val message = data.getString(KEY_MESSAGE)
        val content = RemoteViews(
            packageName,
            R.layout.notfication_member
        ).apply {
            setTextViewText(R.id.title, getString(R.string.app_name))
            setTextViewText(R.id.subTitle, title)
            setTextViewText(R.id.content, message)
        }
        setChannel(this)
        return NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notification)
            .setStyle(NotificationCompat.DecoratedCustomViewStyle())
            .setChannelId(CHANNEL_ID)
            .setCustomContentView(content)
            .setContentIntent(getPendingIntent(data))
            .setAutoCancel(true)
            .build()
    }

    /**
     * Returns the builder without building it, so the Glide path can add the large icon and
     * big-picture style before build is called.
     */
    private fun getNotificationBuilder(
        title: String?,
        pendingIntent: PendingIntent,
        projectTitle: String? = null
    ): NotificationCompat.Builder {
        setChannel(this)
        return NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notification)
            .setTicker(title ?: getString(R.string.app_name))
            .setContentTitle(projectTitle ?: getString(R.string.app_name))
            .setContentText(title)
            .setChannelId(CHANNEL_ID)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
    }
}
