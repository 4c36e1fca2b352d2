/*
 * Plays a live TV channel full screen with ExoPlayer and turns remote-control keys into channel
 * changes and side panels. Channels are addressed by their 1-based position in
 * MainActivity.channels, and onCreate, onNewIntent, onRestart, key presses and the digit-entry
 * timer all go through playChannel. playChannel copies the channel's link list into links, and
 * playNextLink plays the head of that list and removes it, so each later call moves to the next
 * link. The menuLayout panel shows one of the schedule, history or channel-list views; while it is
 * visible, the D-pad keys do not change channel. The player is built once in onCreate and follows
 * the activity lifecycle until onDestroy releases it.
 */
package com.dalsaro.monstertv

import adapter.ScheduleAdapter
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.view.KeyEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentActivity
import androidx.leanback.widget.VerticalGridView
import androidx.viewbinding.ViewBindings
import com.github.ybq.android.spinkit.SpinKitView
import com.google.android.exoplayer2.ui.PlayerView
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import com.dalsaro.monstertv.fragment.HistoryFragment
import com.dalsaro.monstertv.model.Channel
import com.dalsaro.monstertv.model.MoveToChannelEvent
import com.dalsaro.monstertv.model.Schedule
import databinding.ActivityBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.support.ApiClient
import org.json.JSONObject
import com.google.gson.Gson
import app.playback.FavoriteClickListener
import app.playback.HistoryClickListener
import app.playback.ChannelListClickListener
import app.playback.PlayActivityPlayerListener
import app.playback.ScheduleClickListener
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.gson.reflect.TypeToken
import java.util.Collections
import org.greenrobot.eventbus.EventBus

class PlayActivity : FragmentActivity() {

    companion object {

        /**
         * Id of the channel being played, exposed as a static Java field; onCreate, onNewIntent
         * and playChannel update it.
         */
        @JvmField
        var currentChannelKey = ""
    }

    /**
     * Links not yet tried for the current channel; playChannel refills it and each playNextLink
     * call consumes the first entry.
     */
    lateinit var links: ArrayList<String>
    lateinit var binding: ActivityBinding

    lateinit var player: ExoPlayer
    lateinit var dataSourceFactory: DefaultHttpDataSource.Factory
    lateinit var channel: Channel

    val scheduleAdapter = ScheduleAdapter()

    /**
     * Digits typed on the remote that have not been acted on yet.
     */
    var channelNumberInput = ""
    /**
     * Fires 1.5 s after it was last started; the 1 s tick does nothing. Pressing 1 then 2 within
     * that window builds "12" and leads to playChannel(12); a number outside the channel range is
     * ignored by playChannel.
     */
    val numberInputTimer = object : CountDownTimer(1500, 1000) {
        override fun onFinish() {
            try {
                if (channelNumberInput.isNotEmpty()) {
                    playChannel(channelNumberInput.toInt())
                }
                // Because playChannel restarts this timer, a second run follows with empty input
                // and only clears the number shown on screen.
                channelNumberInput = ""
                binding.tvNumber.text = ""
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun onTick(millisUntilFinished: Long) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is inflated without a parent and bound by hand into ActivityBinding.
        val view = layoutInflater.inflate(R.layout.activity_play, null, false)

        // Every view of the layout is required; a missing one fails with its resource name
        fun requireView(id: Int): View = ViewBindings.findChildViewById<View>(view, id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val btnFavorite = requireView(R.id.btnFavorite) as AppCompatImageView
        val btnHistory = requireView(R.id.btnHistory) as AppCompatImageView
        val btnListChannel = requireView(R.id.btnListChannel) as AppCompatImageView
        val btnSchedule = requireView(R.id.btnSchedule) as AppCompatImageView
        val historyView = requireView(R.id.historyView) as LinearLayout
        val listChannelView = requireView(R.id.listChannelView) as LinearLayout
        val loading = requireView(R.id.loading) as SpinKitView
        val menuLayout = requireView(R.id.menuLayout) as RelativeLayout
        val playerView = requireView(R.id.playerView) as PlayerView
        val rvSchedule = requireView(R.id.rvSchedule) as VerticalGridView
        val scheduleView = requireView(R.id.scheduleView) as LinearLayout
        // The toolbar is only checked for presence and is not kept.
        requireView(R.id.toolbar) as LinearLayout
        val tvChannelName = requireView(R.id.tvChannelName) as TextView
        val tvNumber = requireView(R.id.tvNumber) as TextView
        val root = view as RelativeLayout
        binding = ActivityBinding(
            root,
            btnFavorite,
            btnHistory,
            btnListChannel,
            btnSchedule,
            historyView,
            listChannelView,
            loading,
            menuLayout,
            playerView,
            rvSchedule,
            scheduleView,
            tvChannelName,
            tvNumber
        )
        setContentView(root)
        val gson = Gson()
        // The channel arrives as JSON in the "channel" extra; if the extra is missing, the !!
        // throws and creation fails.
        channel = gson.fromJson(intent.getStringExtra("channel")!!, Channel::class.java)
        currentChannelKey = channel.id
        binding.rvSchedule.adapter = scheduleAdapter
        val builder = ExoPlayer.Builder(this)
        player = builder.build()
        binding.playerView.player = player
        player.addListener(PlayActivityPlayerListener(this))
        // The position is found with indexOf, so equality with a list entry matters; a channel
        // that is not found gives 0, which playChannel ignores.
        playChannel(MainActivity.channels.indexOf(channel) + 1)

        binding.btnFavorite.setOnClickListener(FavoriteClickListener(this))
        binding.btnHistory.setOnClickListener(HistoryClickListener(this))
        binding.btnListChannel.setOnClickListener(ChannelListClickListener(this))
        binding.btnSchedule.setOnClickListener(ScheduleClickListener(this))
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {

        // A digit key's value is its code minus KEYCODE_0, so KEYCODE_7 appends "7". Each digit
        // restarts the timer, so the wait is measured from the last key press.
        if (event.keyCode in KeyEvent.KEYCODE_0..KeyEvent.KEYCODE_9) {
            numberInputTimer.cancel()
            channelNumberInput += "${event.keyCode - KeyEvent.KEYCODE_0}"
            binding.tvNumber.text = channelNumberInput
            numberInputTimer.start()
        } else when (event.keyCode) {
            // The 0-based index plus 2 is the 1-based number of the next channel: index 4 (channel
            // 5) gives playChannel(6).
            KeyEvent.KEYCODE_CHANNEL_UP -> playChannel(
                MainActivity.channels.indexOf(channel) + 1 + 1
            )

            KeyEvent.KEYCODE_CHANNEL_DOWN -> playChannel(
                MainActivity.channels.indexOf(channel) + 1 - 1
            )

            // Unlike the other D-pad keys, centre opens the channel list even when the menu is
            // already showing. The posted event goes to whatever is subscribed on the default
            // EventBus.
            KeyEvent.KEYCODE_DPAD_CENTER -> {
                binding.menuLayout.visibility = View.VISIBLE
                binding.scheduleView.visibility = View.GONE
                binding.historyView.visibility = View.GONE
                binding.listChannelView.visibility = View.VISIBLE
                EventBus.getDefault().post(MoveToChannelEvent())
            }

            // Left opens the history panel and reloads its contents, but only when the menu is
            // hidden.
            KeyEvent.KEYCODE_DPAD_LEFT -> {
                if (binding.menuLayout.visibility != View.VISIBLE) {
                    binding.menuLayout.visibility = View.VISIBLE
                    binding.scheduleView.visibility = View.GONE
                    binding.historyView.visibility = View.VISIBLE
                    binding.listChannelView.visibility = View.GONE
                    HistoryFragment.loadHistory()
                }
            }

            // Right opens the schedule panel and starts fetching the schedule for the current
            // channel.
            KeyEvent.KEYCODE_DPAD_RIGHT -> {
                if (binding.menuLayout.visibility != View.VISIBLE) {
                    binding.menuLayout.visibility = View.VISIBLE
                    binding.scheduleView.visibility = View.VISIBLE
                    binding.historyView.visibility = View.GONE
                    binding.listChannelView.visibility = View.GONE
                    getSchedule()
                }
            }

            KeyEvent.KEYCODE_DPAD_UP -> {
                if (binding.menuLayout.visibility != View.VISIBLE) {
                    playChannel(
                        MainActivity.channels.indexOf(channel) + 1 + 1
                    )
                }
            }

            KeyEvent.KEYCODE_DPAD_DOWN -> {
                if (binding.menuLayout.visibility != View.VISIBLE) {
                    playChannel(
                        MainActivity.channels.indexOf(channel) + 1 - 1
                    )
                }
            }

            // Back closes an open menu and consumes the key. With the menu hidden, the key falls
            // through to the default handling.
            KeyEvent.KEYCODE_BACK -> {
                if (binding.menuLayout.visibility == View.VISIBLE) {
                    binding.menuLayout.visibility = View.GONE
                    return true
                }
            }

            else -> {
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Re-reads the channel from the new intent. A missing extra or bad JSON throws and is caught,
     * so the current channel keeps playing.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent == null) return
        try {
            val gson = Gson()
            channel = gson.fromJson(intent.getStringExtra("channel")!!, Channel::class.java)
            currentChannelKey = channel.id
            playChannel(MainActivity.channels.indexOf(channel) + 1)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * onStop stopped the player, so returning to the activity plays the channel again from its
     * first link.
     */
    override fun onRestart() {
        super.onRestart()
        player.stop()
        playChannel(MainActivity.channels.indexOf(channel) + 1)
    }

    /**
     * Takes a 1-based channel number. The menu is hidden even when the number is out of range and
     * nothing else happens.
     */
    fun playChannel(channelNumber: Int) {
        binding.menuLayout.visibility = View.GONE
        if (channelNumber in 1..MainActivity.channels.size) {
            try {
                channel = MainActivity.channels[channelNumber - 1]
                // The list is copied so that consuming links does not change the channel's own
                // list.
                links = ArrayList(channel.links)
                currentChannelKey = channel.id
                playNextLink()
                binding.tvNumber.text = channelNumber.toString()
                binding.tvChannelName.text = "Kênh $channelNumber: ${channel.name}"
                numberInputTimer.start()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // The favourite icon, the EventBus post and the analytics event run after the try
            // block, so they still happen if starting playback threw.
            binding.btnFavorite.setImageResource(if (channel.isFavorite) R.drawable.ic_heart else R.drawable.ic_heart_outline_state)
            EventBus.getDefault().post(MoveToChannelEvent())

            Firebase.analytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM) {
                param(FirebaseAnalytics.Param.ITEM_NAME, channel.name)
            }
        }
    }

    /**
     * Does nothing when the channel has no schedule source. Otherwise it loads the schedule on the
     * main dispatcher in GlobalScope, so the work is not cancelled with the activity.
     */
    fun getSchedule() {
        if (channel.schedule == null) return
        GlobalScope.launch(Dispatchers.Main) {
            val json: String = try {
                ApiClient.getApiService().fetchSchedule(channel.schedule!!)
            } catch (e: Exception) {
                e.printStackTrace()
                return@launch
            }
            try {
                // getString on "schedules" inside "data" gives the entry's JSON text, which Gson
                // parses into a list of Schedule.
                val schedules = Gson().fromJson<List<Schedule>>(
                    JSONObject(json).getJSONObject("data")
                        .getString("schedules"), object : TypeToken<List<Schedule>>() {}.type
                )
                scheduleAdapter.setItems(schedules)
                // Scrolls to the first entry whose status is 2.
                binding.rvSchedule.scrollToPosition(schedules.indexOfFirst { it.status == 2 })
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Tries the first remaining link of the current channel; a later call tries the next one. When
     * none are left, it hides the loading spinner and shows a long error toast.
     */
    fun playNextLink() {
        if (links.isNotEmpty()) {
            try {
                val headers = HashMap<String, String>()
                // The User-Agent header is set only when the channel defines an agent.
                channel.agent?.let {
                    headers["User-Agent"] = it
                }
                // A new factory is built for every link, so a changed agent takes effect.
                // Cross-protocol redirects let a stream move between http and https.
                val factory = DefaultHttpDataSource.Factory()
                factory.setDefaultRequestProperties(headers)
                factory.setAllowCrossProtocolRedirects(true)
                dataSourceFactory = factory

                val mediaItemBuilder = MediaItem.Builder()
                mediaItemBuilder.setUri(Uri.parse(links[0]))
                val mediaSource = DefaultMediaSourceFactory(dataSourceFactory).createMediaSource(mediaItemBuilder.build())

                val mediaSources = Collections.singletonList(mediaSource)
                player.setMediaSources(mediaSources)
                player.prepare()
                player.playWhenReady = true

                // The link is removed only after the player accepted it; if setup throws first,
                // the same link stays at the head of the list.
                links.removeAt(0)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            binding.loading.visibility = View.GONE
            Toast.makeText(
                this,
                "Rất tiếc hiện không thể phát kênh này. Vui lòng quay lại sau!",
                Toast.LENGTH_LONG
            )
                .show()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Frees the player; no other method may use it after this.
        player.release()
    }

    override fun onPause() {
        super.onPause()
        // Pausing keeps the loaded media, so onResume can carry on by setting playWhenReady.
        player.pause()
    }

    override fun onResume() {
        super.onResume()
        player.playWhenReady = true
    }

    override fun onStop() {
        super.onStop()
        // stop frees playback resources but keeps the media items; onRestart then replays the
        // channel.
        player.stop()
    }
}
