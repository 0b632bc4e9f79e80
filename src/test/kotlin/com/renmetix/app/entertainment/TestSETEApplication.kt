package com.renmetix.app.entertainment

import android.content.ComponentName
import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import androidx.work.impl.WorkManagerImpl
import com.google.firebase.FirebaseApp
import com.google.firebase.provider.FirebaseInitProvider
import com.google.firebase.sessions.SessionLifecycleService
import com.renmetix.stub.StubServer
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.schedulers.Schedulers
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File
import kotlin.io.path.createTempDirectory

/**
 * Robolectric runs this in place of SETEApplication (by its "Test" name). It does the phone's part before the app
 * starts: the manifest's content providers, Firebase's session service bound on request, and every host of the app
 * pointed at the stand-in server here.
 */
class TestSETEApplication : SETEApplication() {
    private var terminated = false

    override fun onCreate() {
        System.setProperty("sete.server", server.baseUrl)
        // Crashlytics hands an uncaught exception on to the handler it found, and with none it ends the process; a
        // phone has Android's handler there. Here it is the JVM's own: print, and the thread ends (an earlier test's
        // Firebase work can still run once its application is gone).
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler { thread, e -> System.err.print("Exception in thread \"${thread.name}\" "); e.printStackTrace() }
        }
        // A phone has one application per process; Robolectric makes one per test in one JVM, so the libraries'
        // process-wide singletons must not keep an earlier test's application.
        forget(ViewModelProvider.AndroidViewModelFactory::class.java, "_instance")
        forget(WorkManagerImpl::class.java, "sDefaultInstance")
        forget(WorkManagerImpl::class.java, "sDelegatedInstance")
        forget(AppInitializer::class.java, "sInstance")
        FirebaseApp.clearInstancesForTest()
        // The process lifecycle starts again as a new process's does (no activity seen yet).
        val process = ProcessLifecycleOwner.get()
        mapOf("startedCounter" to 0, "resumedCounter" to 0, "pauseSent" to true, "stopSent" to true,
            "registry" to LifecycleRegistry(process)).forEach { (field, value) ->
            ProcessLifecycleOwner::class.java.getDeclaredField(field).run { isAccessible = true; set(process, value) }
        }
        val sessions = Robolectric.buildService(SessionLifecycleService::class.java).create().get()
        shadowOf(this).setComponentNameAndServiceForBindService(
            ComponentName(this, SessionLifecycleService::class.java), sessions.onBind(Intent())
        )
        // A phone's process ends with its application. Here an answer still on its way when the test ends would post
        // to the main looper, and Robolectric runs that while it sets up the next test, before it has an activity
        // thread: such answers are dropped.
        val main = Handler(Looper.getMainLooper())
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.from { task -> main.post { if (!terminated) task.run() } } }
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "$packageName.firebaseinitprovider")
        Robolectric.setupContentProvider(InitializationProvider::class.java, "$packageName.androidx-startup")
        super.onCreate()
    }

    override fun onTerminate() {
        terminated = true
        super.onTerminate()
    }

    private fun forget(owner: Class<*>, field: String) =
        owner.getDeclaredField(field).run { isAccessible = true; set(null, null) }

    companion object {
        val server: StubServer by lazy { StubServer.start() }

        /**
         * Runs [block] with the app pointed at a stand-in of its own that serves a copy of stubs/data with each named
         * file changed as given: a test that needs another answer serves its own data.
         */
        fun <T> withData(vararg changes: Pair<String, (String) -> String>, block: () -> T): T {
            val dir = createTempDirectory("stub-data").toFile()
            StubServer.defaultDataDir().copyRecursively(dir)
            for ((name, change) in changes) File(dir, name).run { writeText(change(readText())) }
            val own = StubServer.start(dataDir = dir)
            System.setProperty("sete.server", own.baseUrl)
            try {
                return block()
            } finally {
                System.setProperty("sete.server", server.baseUrl)
                own.stop()
                dir.deleteRecursively()
            }
        }

        /** Runs [block] with the app pointed at [url] (a path the stand-in does not serve, or no server), then back. */
        fun <T> withServerAt(url: String, block: () -> T): T {
            val before = System.getProperty("sete.server")
            System.setProperty("sete.server", url)
            try {
                return block()
            } finally {
                System.setProperty("sete.server", before)
            }
        }
    }
}
