/*
 * Robolectric tests of the match player, built from the intent the main screen starts when a match
 * is clicked. open waits for the main screen's loads, cancels its refresh and only then hooks
 * ticks into RxJava, so the player's minute refresh runs on that virtual clock while any later
 * change to the main screen's match row comes from the player. labels binds each stream through
 * StreamFragment's presenter to read its title, and tearDown resets the hook and closes the
 * controller c.
 */
package com.dalsaro.monstertv

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ObjectAdapter
import app.playback.Prefs
import com.dalsaro.monstertv.fragment.StreamFragment
import com.dalsaro.monstertv.model.Match
import com.google.gson.JsonObject
import java.time.Duration
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import rx.Subscription
import rx.plugins.RxJavaHooks
import rx.schedulers.TestScheduler

@RunWith(RobolectricTestRunner::class)
class PlaySoccerTest {
    private val ticks = TestScheduler()
    private lateinit var c: ActivityController<PlaySoccerActivity>
    private lateinit var home: MainFragment

    @After
    fun tearDown() {
        RxJavaHooks.reset()
        c.close()
    }

    /** Opens match [id] from the main screen, whose own refresh stops as when covered. */
    private fun open(id: String): PlaySoccerActivity {
        val main = launchMain()
        home = main.supportFragmentManager.findFragmentById(R.id.main_browse_fragment) as MainFragment
        // its loads done: an EventBus post left for after the test would jam later ones
        await { main.subscription != null && Prefs.preferences.contains("channel") && rows(home)[0].second.any { (it as Match).id == id } }
        main.subscription!!.cancel()
        home.onItemViewClickedListener.onItemClicked(null, rows(home)[0].second.first { (it as Match).id == id }, null, null)
        // Hooked after the main screen's launch, so only timers the player makes from here on use
        // ticks.
        RxJavaHooks.setOnComputationScheduler { ticks }
        c = Robolectric.buildActivity(PlaySoccerActivity::class.java, shadowOf(main).nextStartedActivity).setup()
        return c.get()
    }

    private fun streams(a: PlaySoccerActivity) = a.supportFragmentManager.findFragmentById(R.id.streamFragment) as StreamFragment

    private fun items(a: PlaySoccerActivity) = streams(a).adapter as ArrayObjectAdapter

    private fun labels(a: PlaySoccerActivity): List<String> {
        val h = StreamFragment.streamPresenter.onCreateViewHolder(FrameLayout(a))
        return items(a).unmodifiableList<Any>().map {
            StreamFragment.streamPresenter.onBindViewHolder(h, it)
            h.view.findViewById<TextView>(R.id.tvTitle)!!.text.toString()
        }
    }

    /**
     * toList copies the recorded lines before the first from are dropped, so requests made before
     * the test's start do not count.
     */
    private fun played(from: Int, name: String) = Api.server.requests.toList().drop(from).any { it.startsWith("/play/$name") }

    /** A minute; if the refresh is [live], until its fetch reaches the main screen. */
    private fun tick(live: Boolean = true) {
        // The main screen's first match item is replaced when the player's refresh lands, so an
        // identity check (!==) shows it happened.
        val shown = rows(home)[0].second[0]
        ticks.advanceTimeBy(1, TimeUnit.MINUTES)
        await { !live || rows(home)[0].second[0] !== shown }
    }

    /**
     * getDeclaredField finds a field, private ones included, of the object's own class only, not
     * of a superclass.
     */
    private fun Any.field(name: String): Any = javaClass.getDeclaredField(name).also { it.isAccessible = true }.get(this)

    @Test
    fun streamsAreListedAndPlayed() {
        // Taken before open so the first stream's playback request counts.
        val r = Api.server.requests.size
        val a = open("3")
        assertEquals(listOf("Trực tiếp 1", "Trực tiếp 2"), labels(a))
        // The first stream plays on opening; choosing the second plays it.
        await { played(r, "m3a") }
        streams(a).onItemViewClickedListener.onItemClicked(null, items(a).get(1), null, null)
        await { played(r, "m3b") }
    }

    @Test
    fun aFailingStreamToastsAndStops() {
        val a = open("1")
        // ExoPlayer retries on Robolectric's clock, moved here
        await { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Rất tiếc hiện không thể phát link này. Vui lòng chọn link khác!", ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, a.binding.loadingView.visibility)
        // After the failure the current stream is still the first one.
        assertSame(PlaySoccerActivity.match.streams[0], PlaySoccerActivity.stream)
    }

    @Test
    fun theMatchStaysFreshWhileShown() {
        val a = open("2")
        val d = Api.server.data
        // The second match's streams in the server's data, edited under the data lock and reverted
        // in finally.
        val s = d.getAsJsonArray("matches")[1].asJsonObject.getAsJsonArray("streams")
        synchronized(d) { s.add(JsonObject().apply { addProperty("link", "m2b") }) }
        try {
            tick()
            await { labels(a).size == 2 }
            assertEquals(listOf("Trực tiếp 1", "Trực tiếp 2"), labels(a))
        } finally {
            synchronized(d) { s.remove(1) }
        }
        var n = 0
        val o = object : ObjectAdapter.DataObserver() { override fun onChanged() { n++ } }
        items(a).registerObserver(o)
        try {
            // Three quick calls plus a tick still change the adapter only twice; the sleep and
            // idle then check that no late third change follows.
            repeat(3) { a.getMatchData() }
            shadowOf(Looper.getMainLooper()).idle()
            tick()
            await { n == 2 } // MatchDataFetcher's one subscription, and UpdateTask
            Thread.sleep(300)
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(2, n)
            // Once stopped, a tick needs no waiting: no fetch may arrive, and the refresh
            // subscription is unsubscribed.
            c.pause().stop()
            tick(false)
            assertEquals(2, n)
            assertTrue((a.field("refresh") as Subscription).isUnsubscribed)
        } finally {
            items(a).unregisterObserver(o)
        }
    }
}
