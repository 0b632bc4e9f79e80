package com.renmetix.app.entertainment

import android.content.ComponentName
import android.content.Intent
import androidx.startup.InitializationProvider
import com.google.firebase.provider.FirebaseInitProvider
import com.google.firebase.sessions.SessionLifecycleService
import com.renmetix.stub.StubServer
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Robolectric runs this in place of SETEApplication (by its "Test" name). It does the phone's part before the app
 * starts: the manifest's content providers, Firebase's session service bound on request, and every host of the app
 * pointed at the stand-in server here.
 */
class TestSETEApplication : SETEApplication() {
    override fun onCreate() {
        System.setProperty("sete.server", server.baseUrl)
        val sessions = Robolectric.buildService(SessionLifecycleService::class.java).create().get()
        shadowOf(this).setComponentNameAndServiceForBindService(
            ComponentName(this, SessionLifecycleService::class.java), sessions.onBind(Intent())
        )
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "$packageName.firebaseinitprovider")
        Robolectric.setupContentProvider(InitializationProvider::class.java, "$packageName.androidx-startup")
        super.onCreate()
    }

    companion object {
        val server: StubServer by lazy { StubServer.start() }
    }
}
