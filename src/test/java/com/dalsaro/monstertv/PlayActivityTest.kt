/*
 * Robolectric tests of the channel player: open launches the main screen, waits for the server's
 * eleven channels, clicks one, and builds PlayActivity from the intent the main screen started, so
 * the player gets exactly what the main screen sends. Tests then drive it through key, which calls
 * onKeyDown directly, and button clicks, and check the binding's views, the current channel,
 * toasts, logged analytics events and the request lines the server recorded. The ready state is
 * fed in through PlayActivityPlayerListener directly.
 */
package com.dalsaro.monstertv

import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.leanback.widget.VerticalGridView
import app.playback.PlayActivityPlayerListener
import app.playback.Prefs
import com.dalsaro.monstertv.fragment.ChannelFragment
import com.dalsaro.monstertv.fragment.HistoryFragment
import com.dalsaro.monstertv.model.History
import com.google.android.exoplayer2.Player
import com.google.firebase.analytics.FirebaseAnalytics
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PlayActivityTest {
    /**
     * Substring match over whole recorded lines, which hold the query string and, as the
     * user-agent check shows, the agent after the path.
     */
    private fun requested(part: String) = Api.server.requests.any { part in it }

    /** Opens the channel as the main screen does. */
    private fun open(id: String): PlayActivity {
        val main = launchMain()
        // With the full list in, lookups by id and the switching by number and position below find
        // every channel.
        await { MainActivity.channels.size == 11 }
        val fragment = main.supportFragmentManager.findFragmentById(R.id.main_browse_fragment) as MainFragment
        fragment.onItemViewClickedListener.onItemClicked(null, MainActivity.channels.first { it.id == id }, null, null)
        // setup runs create, start and resume, so playback has begun when open returns.
        return Robolectric.buildActivity(PlayActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
    }

    /**
     * Returns onKeyDown's handled flag, which the back-key check relies on.
     */
    private fun PlayActivity.key(code: Int) = onKeyDown(code, KeyEvent(KeyEvent.ACTION_DOWN, code))

    @Test
    fun playsTheLinksInTurnWithTheChannelsUserAgent() {
        val activity = open("VTV1")
        assertEquals("Kênh 1: VTV1 - Thời sự", activity.binding.tvChannelName.text.toString())
        assertEquals(View.VISIBLE, activity.binding.loading.visibility) // buffering
        await { requested("/play/vtv1b.m3u8") } // the first link failed
        val event = FirebaseAnalytics.events.last()
        assertEquals(FirebaseAnalytics.Event.VIEW_ITEM to "VTV1 - Thời sự",
            event.first to event.second.getString(FirebaseAnalytics.Param.ITEM_NAME))
        // Reports the ready state as ExoPlayer would; that hides the loading view.
        PlayActivityPlayerListener(activity).onPlaybackStateChanged(Player.STATE_READY)
        assertEquals(View.GONE, activity.binding.loading.visibility)
        // This channel's link requests never carry the app's user agent, while the next channel's
        // carry it after the path.
        assertTrue(Api.server.requests.none { it.startsWith("/play/vtv1") && "MonsterTV" in it })
        open("HBO")
        await { requested("/play/hbo.m3u8 UA=MonsterTV/1.0 (Android TV)") }
        // HN1 has no link that plays: the player toasts and drops the loading view.
        val none = open("HN1")
        await { ShadowToast.getTextOfLatestToast() == "Rất tiếc hiện không thể phát kênh này. Vui lòng quay lại sau!" }
        assertEquals(View.GONE, none.binding.loading.visibility)
    }

    @Test
    fun digitsAndChannelKeysSwitchChannels() {
        val activity = open("VTV1")
        activity.key(KeyEvent.KEYCODE_1)
        // Typed digits show at once as a number, applied only after the pause below (1600 ms of
        // looper time), so number 10 then plays.
        activity.key(KeyEvent.KEYCODE_0)
        assertEquals("10", activity.binding.tvNumber.text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600))
        assertEquals("HBO", activity.channel.id)
        activity.key(KeyEvent.KEYCODE_CHANNEL_UP)
        assertEquals("HN1", activity.channel.id)
        activity.key(KeyEvent.KEYCODE_CHANNEL_UP) // past the last: nothing
        // From the last channel, number 11, DPAD_DOWN and then CHANNEL_DOWN each go back one,
        // ending on number 9.
        activity.key(KeyEvent.KEYCODE_DPAD_DOWN)
        activity.key(KeyEvent.KEYCODE_CHANNEL_DOWN)
        assertEquals("ITB1", activity.channel.id)
        // DPAD_UP steps forward like CHANNEL_UP, back to number 10.
        activity.key(KeyEvent.KEYCODE_DPAD_UP)
        assertEquals("HBO", activity.channel.id)
        // There is no channel 99: the typed number lapses and the channel stays.
        activity.key(KeyEvent.KEYCODE_9)
        activity.key(KeyEvent.KEYCODE_9)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600))
        assertEquals("HBO", activity.channel.id)
    }

    @Test
    fun theMenuListsChannelsAndSwitchesPanels() {
        val activity = open("VTV10")
        val b = activity.binding
        // The centre key opens the menu on the channel list with the current channel selected; the
        // opened channel is third in the list, hence position 2.
        activity.key(KeyEvent.KEYCODE_DPAD_CENTER)
        val list = activity.supportFragmentManager.findFragmentById(R.id.channelFragment) as ChannelFragment
        val grid = list.requireView().findViewById<VerticalGridView>(androidx.leanback.R.id.browse_grid)!!
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, 2), listOf(b.menuLayout.visibility, b.listChannelView.visibility, grid.selectedPosition))
        activity.key(KeyEvent.KEYCODE_DPAD_UP) // moves focus in the menu, not the channel
        assertEquals("VTV10", activity.channel.id)
        b.btnHistory.performClick()
        // Each panel button shows its own panel and hides the other two.
        assertEquals(listOf(View.VISIBLE, View.GONE, View.GONE), listOf(b.historyView, b.listChannelView, b.scheduleView).map { it.visibility })
        b.btnSchedule.performClick()
        assertEquals(listOf(View.GONE, View.GONE, View.VISIBLE), listOf(b.historyView, b.listChannelView, b.scheduleView).map { it.visibility })
        b.btnListChannel.performClick()
        assertEquals(listOf(View.GONE, View.VISIBLE, View.GONE), listOf(b.historyView, b.listChannelView, b.scheduleView).map { it.visibility })
        // BACK is reported as handled and closes the menu.
        assertTrue(activity.key(KeyEvent.KEYCODE_BACK))
        assertEquals(View.GONE, b.menuLayout.visibility)
        activity.key(KeyEvent.KEYCODE_DPAD_CENTER)
        // Choosing the fifth channel in the menu switches to it and closes the menu.
        list.onItemViewClickedListener.onItemClicked(null, MainActivity.channels[4], null, null)
        assertEquals(listOf("VTC14", View.GONE), listOf(activity.channel.id, b.menuLayout.visibility))
    }

    @Test
    fun theHeartAddsAndRemovesAFavourite() {
        val activity = open("VTC1")
        // The first click adds the favourite: a toast, the filled heart and the id saved in
        // channel_favorite.
        activity.binding.btnFavorite.performClick()
        assertEquals("Đã thêm kênh yêu thích", ShadowToast.getTextOfLatestToast())
        assertEquals(R.drawable.ic_heart, shadowOf(activity.binding.btnFavorite.drawable).createdFromResId)
        assertEquals(setOf("VTC1"), Prefs.preferences.getStringSet("channel_favorite", null))
        // A fresh main screen reads the saved set and flags the channel.
        val main = launchMain() // after a restart the main screen shows it
        val fragment = main.supportFragmentManager.findFragmentById(R.id.main_browse_fragment) as MainFragment
        await { rows(fragment).size > 1 }
        assertTrue(MainActivity.channels.single { it.id == "VTC1" }.isFavorite)
        activity.binding.btnFavorite.performClick()
        assertEquals("Đã xoá khỏi kênh yêu thích", ShadowToast.getTextOfLatestToast())
        assertEquals(R.drawable.ic_heart_outline_state, shadowOf(activity.binding.btnFavorite.drawable).createdFromResId)
        // Removal leaves an empty set under the key rather than removing it, since a missing key
        // would return the null default.
        assertEquals(setOf<String>(), Prefs.preferences.getStringSet("channel_favorite", null))
    }

    @Test
    fun historyShowsTodaysEntriesNewestFirst() {
        val activity = open("VTV1")
        activity.key(KeyEvent.KEYCODE_DPAD_LEFT)
        assertEquals(View.VISIBLE, activity.binding.historyView.visibility)
        val adapter = HistoryFragment.listRowAdapter
        await { adapter.size() == 3 }
        assertEquals(listOf("3", "2", "1"), (0 until 3).map { (adapter.get(it) as History).id })
        // The history request names the channel and today's date, formatted in the device's
        // default time zone.
        assertTrue(requested("channel=VTV1&date=" + SimpleDateFormat("yyyy-MM-dd", Locale.UK).format(Date())))
        val holder = HistoryFragment.historyPresenter.onCreateViewHolder(FrameLayout(activity))
        HistoryFragment.historyPresenter.onBindViewHolder(holder, adapter.get(0))
        assertEquals(listOf("Thời sự 19h", "Bản tin tối", "19:00"), listOf(R.id.tvTitle, R.id.tvContent, R.id.tvTime).map { holder.view.text(it) })
        // As on the match cards, the Glide tag shows a preview load was started.
        assertNotNull(holder.view.findViewById<ImageView>(R.id.imvPreview)!!.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag))
    }

    @Test
    fun theScheduleScrollsToTheProgrammeOnAir() {
        val activity = open("VTV1")
        activity.key(KeyEvent.KEYCODE_DPAD_RIGHT)
        assertEquals(View.VISIBLE, activity.binding.scheduleView.visibility)
        await { activity.scheduleAdapter.itemCount == 5 }
        assertEquals(2, activity.binding.rvSchedule.selectedPosition)
        // Counted before the second open, so neither opening that channel nor pressing its
        // schedule button may fetch a schedule.
        val asked = Api.server.requests.count { it.startsWith("/schedule") }
        val noSchedule = open("ITB1")
        noSchedule.binding.btnSchedule.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(asked, Api.server.requests.count { it.startsWith("/schedule") })
    }
}
