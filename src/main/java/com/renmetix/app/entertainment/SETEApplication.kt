/*
 * Application subclass that installs multidex support first, then starts third-party setup on a
 * background thread so onCreate returns without waiting. That thread runs in a fixed order:
 * logging, Comscore analytics, the API service for the SETE login type, then the Firebase channel
 * and topic subscription. Activities may start before this setup is done.
 */
package com.renmetix.app.entertainment

import android.app.Application
import android.content.Context
import androidx.multidex.MultiDex
import com.comscore.Analytics
import com.comscore.PublisherConfiguration
import com.renmetix.app.entertainment.firebase.FirebaseMessage
import com.renmetix.app.settools.api.BaseApiService
import com.renmetix.app.settools.keycloak.LoginType

open class SETEApplication : Application() {
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Multidex has to be installed here, before classes from secondary dex files are loaded.
        MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()

        //  Todo 若要新增第三方註冊就在這裡呼叫
        object : Thread() {
            override fun run() {
                initTimber()
                initComscore()
                BaseApiService.init(LoginType.SETE, false)
                FirebaseMessage.setChannel(this@SETEApplication)
                FirebaseMessage.updateTopicSubscription()
            }
        }.start()
    }


    /**
     * 初始化 Comscore 的相關設定
     */
    private fun initComscore() {
        val configuration = PublisherConfiguration.Builder()
            .publisherId("20617561")
            .build()
        // The client and application name are set on the configuration before Analytics.start, so
        // the start call sees them.
        Analytics.getConfiguration().addClient(configuration)
        Analytics.getConfiguration().setApplicationName("sete_android_v2")
        Analytics.start(this)
    }


    private fun initTimber() {
    }


}
