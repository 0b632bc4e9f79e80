package com.renmetix.app.entertainment

import android.app.NotificationManager
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SETEApplicationTest {
    @Test
    fun startWorkCreatesTheNotificationChannel() {
        val app = RuntimeEnvironment.getApplication()
        val notifications = app.getSystemService(NotificationManager::class.java)
        waitUntil { notifications.getNotificationChannel("SETEChannelId") != null }
    }
}
