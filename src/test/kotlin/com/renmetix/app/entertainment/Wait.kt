package com.renmetix.app.entertainment

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf
import java.time.Duration

const val WAIT_SECONDS = 120

/**
 * Runs the main looper, its clock moving with the wall clock, until [done] holds: network answers arrive on
 * other threads and then post to the main one. One wall-clock bound for every wait, long enough for a heavily loaded
 * machine: it lengthens only a failing run.
 */
fun waitUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + WAIT_SECONDS * 1000L
    while (true) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        if (done()) return
        if (System.currentTimeMillis() > end) fail("condition not met in $WAIT_SECONDS s")
        Thread.sleep(20)
    }
}

/** Scrolls [list] to its end and waits until its adapter tells it of the next page's rows. */
fun scrollToTheEndUntilTheListIsTold(list: RecyclerView) {
    var told = false
    list.adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() { told = true }
    })
    list.scrollBy(0, 100_000)
    waitUntil { told }
}
