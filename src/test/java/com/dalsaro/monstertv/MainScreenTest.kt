/*
 * Robolectric tests of the main screen against the shared ApiServer: each test builds MainActivity
 * with launchMain, lets the looper and background fetches run through await, then checks the rows,
 * the lists held on MainActivity, the encrypted cache, dialogs and started intents. The server and
 * those lists outlive one test, so each test waits for its own condition instead of assuming an
 * empty start. serve changes one server answer for the length of a block only, and requests counts
 * the server's hits on a path so a test can tell whether a fetch went out.
 */
package com.dalsaro.monstertv

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import app.playback.CardPresenter
import app.playback.InstallApkCoroutine
import app.playback.Prefs
import app.support.ApiClient
import app.support.StringCipher
import androidx.test.platform.app.InstrumentationRegistry
import com.dalsaro.monstertv.model.Channel
import com.dalsaro.monstertv.model.Match
import com.google.gson.Gson
import com.google.gson.JsonParser
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import retrofit2.HttpException
import rx.plugins.RxJavaHooks
import rx.schedulers.TestScheduler

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    private fun fragment(activity: MainActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.main_browse_fragment) as MainFragment

    /**
     * Prefix match, so a path with a query string still counts; the count spans the whole run, so
     * tests compare it with a value taken earlier, never with zero.
     */
    private fun requests(path: String) = Api.server.requests.count { it.startsWith(path) }

    /**
     * The old value goes back in finally, so a failed assertion inside block cannot leave the
     * changed answer to later tests on the shared server.
     */
    private fun serve(key: String, value: String, block: () -> Unit) {
        val data = Api.server.data
        val old = synchronized(data) { data.get(key).also { data.add(key, JsonParser.parseString(value)) } }
        try {
            block()
        } finally {
            synchronized(data) { data.add(key, old) }
        }
    }

    /**
     * Later tests' timers run on the real computation scheduler again, not on a TestScheduler left
     * hooked by an earlier test.
     */
    @After
    fun resetHooks() = RxJavaHooks.reset()

    @Test
    fun startShowsTheServersChannelsAndMatches() {
        val activity = launchMain()
        val fragment = fragment(activity)
        // Channels and matches come by separate fetches: more than one row means the channels are
        // in, and a non-empty first row means the matches are.
        await { rows(fragment).size > 1 && rows(fragment)[0].second.isNotEmpty() }
        // The certificate does not match: finishAffinity, and the rest of onCreate still ran
        assertTrue(activity.isFinishing)
        val rows = rows(fragment)
        assertEquals(
            listOf("Bóng đá trực tiếp", "VTV", "VTC", "VTVCab", "HTV", "SCTV", "In The Box", "Nước ngoài", "Địa phương"),
            rows.map { it.first })
        assertEquals(listOf("1", "2", "3"), rows[0].second.map { (it as Match).id })
        // Numeric order within a type: 10 follows 3, where text order would put it between 1 and
        // 3.
        assertEquals(listOf("VTV1", "VTV3", "VTV10"), rows[1].second.map { (it as Channel).id })
        // Kept as fetched: encrypted
        val cached = Prefs.preferences.getString("channel", "")!!
        // The decrypted text is a JSON array while the stored text is not, so the cache holds the
        // cipher text as fetched.
        assertTrue(StringCipher.decrypt(cached).startsWith("[") && !cached.startsWith("["))
    }

    @Test
    fun loadChannelsOrdersGroupsAndMarksFavourites() {
        // A preferences file of this test's application, so loadChannels reads only what this test
        // writes.
        Prefs.preferences = RuntimeEnvironment.getApplication().getSharedPreferences("t", Context.MODE_PRIVATE)
        MainActivity.channels.clear()
        MainActivity.loadChannels() // nothing cached: nothing loaded, nothing thrown
        assertTrue(MainActivity.channels.isEmpty())
        // Shuffled input for the order below: grouped by type in row order, ids by number within a
        // group (2 before 10), and X1, whose type has no row in the first test, last.
        val list = listOf("X1" to "Khác", "ITB" to "In The Box", "SCTV10" to "SCTV", "SCTV2" to "SCTV", "HTV7" to "HTV",
            "VTV10" to "VTV", "VTVCAB1" to "VTVCab", "HBO" to "Nước ngoài", "VTC3" to "VTC", "VTV1" to "VTV")
            .map { (id, type) -> mapOf("id" to id, "type" to type) }
        Prefs.preferences.edit().putString("channel", StringCipher.encrypt(Gson().toJson(list)))
            .putStringSet("channel_favorite", setOf("HTV7")).commit()
        MainActivity.loadChannels()
        assertEquals(listOf("VTV1", "VTV10", "VTC3", "VTVCAB1", "HTV7", "SCTV2", "SCTV10", "ITB", "HBO", "X1"),
            MainActivity.channels.map { it.id })
        assertEquals(listOf("HTV7"), MainActivity.channels.filter { it.isFavorite }.map { it.id })
    }

    @Test
    fun matchesNeedAValidTokenAndAnEmptyAnswerKeepsThem() {
        launchMain()
        await { MainActivity.matches.size == 3 }
        // getMatches is a suspend function, hence runBlocking; a wrong token is refused with HTTP
        // 403.
        val refused = runCatching { runBlocking { ApiClient.getApiService().getMatches("wrong", "1") } }
        assertEquals(403, (refused.exceptionOrNull() as HttpException).code())
        serve("matches", "[]") {
            val before = requests("/matches")
            MainActivity.loadMatches()
            await { requests("/matches") > before }
            // await returns as soon as the request reaches the server; the pause lets the empty
            // answer be handled before the check, which expects the three matches kept.
            Thread.sleep(300)
            assertEquals(3, MainActivity.matches.size)
        }
    }

    @Test
    fun matchCardsShowTeamsBadgesAndLogos() {
        val activity = launchMain()
        await { MainActivity.matches.size == 3 }
        val presenter = CardPresenter()
        fun bind(match: Match): View {
            val holder = presenter.onCreateViewHolder(FrameLayout(activity))
            presenter.onBindViewHolder(holder, match)
            return holder.view
        }
        // Destructuring takes the first three matches in server order: hot and live, live only,
        // and hot only, as the visibility checks show.
        val (hotLive, live, hot) = MainActivity.matches.map { bind(it) }
        assertEquals("Việt Nam", hotLive.text(R.id.tvTeam1))
        assertEquals("Thái Lan", hotLive.text(R.id.tvTeam2))
        assertEquals("AFF Cup", hotLive.text(R.id.tvLeague))
        assertEquals("19:30 20/12", hotLive.text(R.id.tvTime))
        // A match that is not hot keeps its badge's space (INVISIBLE), while one that is not live
        // drops the live icon entirely (GONE).
        assertEquals(listOf(View.VISIBLE, View.INVISIBLE, View.VISIBLE), listOf(hotLive, live, hot).map { it.findViewById<View>(R.id.tvHot)!!.visibility })
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.GONE), listOf(hotLive, live, hot).map { it.findViewById<View>(R.id.imvLive)!!.visibility })
        // Glide's view target stores its request under this tag, so a non-null tag means a logo
        // load was started into the view.
        assertNotNull(hotLive.findViewById<ImageView>(R.id.imvTeam1)!!.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag))
    }

    @Test
    fun matchesRefreshEveryMinuteUntilTheScreenStops() {
        val scheduler = TestScheduler()
        // Hooked before the launch so the minute interval is created on the virtual clock, which
        // moves only through advanceTimeBy.
        RxJavaHooks.setOnComputationScheduler { scheduler }
        val activity = launchMain()
        await { activity.subscription != null && requests("/matches") > 0 }
        val before = requests("/matches")
        scheduler.advanceTimeBy(1, TimeUnit.MINUTES)
        await { requests("/matches") == before + 1 }
        InstrumentationRegistry.getInstrumentation().callActivityOnStop(activity)
        scheduler.advanceTimeBy(3, TimeUnit.MINUTES)
        // The fetch runs off the main thread, so any request the stopped refresh might still make
        // is given time to reach the server.
        Thread.sleep(300)
        assertEquals(before + 1, requests("/matches"))
    }

    @Test
    fun withoutNetworkTheDialogOffersToLeave() {
        val context = RuntimeEnvironment.getApplication()
        shadowOf(context.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val activity = launchMain()
        // single fails unless exactly one shown dialog carries this title.
        val dialog = ShadowDialog.getShownDialogs().map { it as AlertDialog }
            .single { it.window!!.decorView.text(androidx.appcompat.R.id.alertTitle) == "Không có kết nối mạng" }
        val exit = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
        assertEquals("Thoát", exit.text)
        exit.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aNewerVersionIsOfferedDownloadedAndInstalled() {
        // ${'$'} writes a literal dollar sign into the raw string; with this answer no update
        // dialog may appear, even after the delay and an idle main looper.
        serve("version", """{"version": 1, "link": "${'$'}BASE/download/monstertv.apk"}""") {
            launchMain()
            Thread.sleep(500)
            shadowOf(android.os.Looper.getMainLooper()).idle()
            assertTrue(ShadowDialog.getLatestDialog() == null)
        }
        // Back on the server's own answer, a newer version is offered.
        val activity = launchMain()
        await { ShadowDialog.getLatestDialog() != null }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        var install: Intent? = null
        await { shadowOf(activity).nextStartedActivity?.also { install = it } != null }
        assertEquals(Intent.ACTION_VIEW, install!!.action)
        assertEquals("application/vnd.android.package-archive", install!!.type)
        assertTrue(File(activity.filesDir, "monstertv.apk").length() > 0)
        // A server that gives no length: one install, once the whole file is in
        activity.downloadAndInstall(ApiClient.baseUrl + "download/monstertv.apk?chunked")
        await { shadowOf(activity).nextStartedActivity != null }
        Thread.sleep(300)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // nextStartedActivity removes the intent it returns, so null here means no second install
        // was started after the first.
        assertEquals(null, shadowOf(activity).nextStartedActivity)
        assertEquals(32768L, File(activity.filesDir, "monstertv.apk").length())
        // A file the installer cannot be given
        GlobalScope.launch(Dispatchers.Main, block = InstallApkCoroutine(activity, File("/nowhere.apk"), null) as suspend CoroutineScope.() -> Unit)
        await { ShadowToast.getTextOfLatestToast() == "Đã có lỗi xảy ra" }
    }

    @Test
    fun choosingAChannelOrAMatchOpensItsPlayer() {
        val activity = launchMain()
        val fragment = fragment(activity)
        await { rows(fragment).size > 1 && rows(fragment)[0].second.isNotEmpty() }
        val channel = rows(fragment)[1].second[1] as Channel
        fragment.onItemViewClickedListener.onItemClicked(null, channel, null, null)
        val play = shadowOf(activity).nextStartedActivity
        assertEquals(PlayActivity::class.java.name, play.component!!.className)
        // The channel travels as JSON in the channel extra and must read back equal.
        assertEquals(channel, Gson().fromJson(play.getStringExtra("channel"), Channel::class.java))
        val match = rows(fragment)[0].second[2] as Match
        fragment.onItemViewClickedListener.onItemClicked(null, match, null, null)
        assertEquals(PlaySoccerActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // The match is handed over by reference: the player's match field holds the very instance
        // clicked.
        assertTrue(PlaySoccerActivity.match === match)
        assertFalse(MainActivity.channels.isEmpty())
    }
}
