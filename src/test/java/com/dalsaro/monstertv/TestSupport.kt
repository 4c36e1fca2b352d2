/*
 * Helpers the tests share: Api holds the one server, launchMain starts MainActivity against it
 * with a fresh EventBus and a signed package, await pumps the main looper while background work
 * runs, and text and rows read views and the main screen's browse rows.
 */
package com.dalsaro.monstertv

import android.content.pm.Signature
import android.os.Looper
import java.time.Duration
import org.greenrobot.eventbus.EventBus
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ListRow
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.ApiServer

/** The stand-in API server on the port of the base_url resource, started once. */
object Api {
    /**
     * by lazy starts the server on first use and hands the same one to every later caller.
     */
    val server: ApiServer by lazy { ApiServer.start(8765) }
}

/**
 * Starts MainActivity as a device would: the installed package is signed (by a key that is not the
 * one the app checks for), the server is up.
 */
fun launchMain(): MainActivity {
    Api.server
    // A fresh EventBus: an event that reached the main looper after an earlier test ended jams the old one
    EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
    val context = RuntimeEnvironment.getApplication()
    shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName).signatures =
        arrayOf(Signature("this build's signing certificate".toByteArray()))
    return Robolectric.buildActivity(MainActivity::class.java).setup().get()
}

/**
 * Runs the main looper until [condition] holds, moving the clock on so that delayed work (ExoPlayer's
 * retries) falls due; background work (HTTP, coroutines) runs meanwhile.
 */
fun await(timeoutMs: Long = 15000, condition: () -> Boolean) {
    // The timeout is wall time, while each round moves the looper clock on by 50 ms, so delayed
    // work falls due faster than real time.
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        if (condition()) return
        // check throws IllegalStateException with "timed out", failing the test.
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(20)
    }
}

fun android.view.View.text(id: Int) = findViewById<android.widget.TextView>(id)!!.text.toString()

/** The main screen's rows: each header with its items. */
fun rows(fragment: MainFragment): List<Pair<String, List<Any>>> {
    val rows = fragment.adapter as ArrayObjectAdapter
    return (0 until rows.size()).map { r ->
        val row = rows.get(r) as ListRow
        row.headerItem.name to (0 until row.adapter.size()).map { row.adapter.get(it) }
    }
}
