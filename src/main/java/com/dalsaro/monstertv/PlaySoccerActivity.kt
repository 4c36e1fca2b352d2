package com.dalsaro.monstertv

import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.binding.PlaySoccerLayoutBinding
import app.playback.MatchDataFetcher
import app.playback.MatchUpdateCallback
import app.playback.PlaySoccerPlayerListener
import app.playback.SoccerRefreshCallback
import b3.a0_2
import b3.x0_2
import com.dalsaro.monstertv.fragment.StreamFragment
import com.dalsaro.monstertv.model.Match
import com.dalsaro.monstertv.model.Stream
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import java.util.concurrent.TimeUnit
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import r9.e_2
import r9.l_2

/**
 * Plays a match's streams, listed by StreamFragment, and keeps the match fresh while it shows: every
 * minute UpdateTask fetches the matches and applies them (SoccerRefreshCallback), and
 * MatchUpdateCallback applies MainActivity.matches (MatchDataFetcher).
 */
class PlaySoccerActivity : FragmentActivity() {
    companion object {
        /** The match shown; MainFragment sets it before starting this activity. */
        lateinit var match: Match
        lateinit var stream: Stream
    }

    @JvmField
    var subscription: l_2? = null
    private var refresh: l_2? = null
    lateinit var binding: PlaySoccerLayoutBinding
    lateinit var player: x0_2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PlaySoccerLayoutBinding(layoutInflater.inflate(R.layout.activity_play_soccer, null, false))
        setContentView(binding.rootView)
        val builder = a0_2(this)
        c5.a_2.e(!builder.t)
        builder.t = true
        player = x0_2(builder)
        binding.playerView.player = player
        player.l.a(PlaySoccerPlayerListener(this))
        StreamFragment.refreshStreams()
        match.streams.firstOrNull()?.let { play(it) }
    }

    fun play(stream: Stream) {
        PlaySoccerActivity.stream = stream
        val factory = DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(true)
        stream.agent?.let { factory.setDefaultRequestProperties(mapOf("User-Agent" to it)) }
        player.o0(listOf(DefaultMediaSourceFactory(factory).createMediaSource(MediaItem.fromUri(Uri.parse(stream.link)))))
        player.f()
        player.q0(true)
    }

    fun getMatchData() {
        GlobalScope.launch(Dispatchers.Main, block = MatchDataFetcher(this, null) as suspend CoroutineScope.() -> Unit)
    }

    override fun onStart() {
        super.onStart()
        refresh = e_2.b(TimeUnit.MINUTES).d(SoccerRefreshCallback(this))
        getMatchData()
    }

    override fun onResume() {
        super.onResume()
        player.q0(true)
    }

    override fun onPause() {
        super.onPause()
        player.c()
    }

    override fun onStop() {
        super.onStop()
        refresh?.g()
        subscription?.g()
    }

    override fun onDestroy() {
        super.onDestroy()
        player.l0()
    }

    /**
     * Fetches the matches into MainActivity.matches (whose own refresh stops while this activity
     * covers it), then shows the fresh copy of the match.
     */
    class UpdateTask(private val activity: PlaySoccerActivity, completion: Continuation<Unit>?) :
        suspend CoroutineScope.() -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            if (!activity.isFinishing) {
                MainActivity.loadMatches().join()
                MatchUpdateCallback().d(null)
            }
        }
    }
}
