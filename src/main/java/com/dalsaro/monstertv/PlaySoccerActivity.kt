package com.dalsaro.monstertv

import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.binding.PlaySoccerLayoutBinding
import app.playback.MatchDataFetcher
import app.playback.MatchUpdateCallback
import app.playback.PlaySoccerPlayerListener
import app.playback.SoccerRefreshCallback
import com.dalsaro.monstertv.fragment.StreamFragment
import com.dalsaro.monstertv.model.Match
import com.dalsaro.monstertv.model.Stream
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import java.util.concurrent.TimeUnit
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import rx.Observable
import rx.Subscription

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
    var subscription: Subscription? = null
    private var refresh: Subscription? = null
    lateinit var binding: PlaySoccerLayoutBinding
    lateinit var player: ExoPlayer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PlaySoccerLayoutBinding(layoutInflater.inflate(R.layout.activity_play_soccer, null, false))
        setContentView(binding.rootView)
        val builder = ExoPlayer.Builder(this)
        player = builder.build()
        binding.playerView.player = player
        player.addListener(PlaySoccerPlayerListener(this))
        StreamFragment.refreshStreams()
        match.streams.firstOrNull()?.let { play(it) }
    }

    fun play(stream: Stream) {
        PlaySoccerActivity.stream = stream
        val factory = DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(true)
        stream.agent?.let { factory.setDefaultRequestProperties(mapOf("User-Agent" to it)) }
        player.setMediaSources(listOf(DefaultMediaSourceFactory(factory).createMediaSource(MediaItem.fromUri(Uri.parse(stream.link)))))
        player.prepare()
        player.playWhenReady = true
    }

    fun getMatchData() {
        GlobalScope.launch(Dispatchers.Main, block = MatchDataFetcher(this, null) as suspend CoroutineScope.() -> Unit)
    }

    override fun onStart() {
        super.onStart()
        refresh = Observable.interval(1, TimeUnit.MINUTES).subscribe(SoccerRefreshCallback(this))
        getMatchData()
    }

    override fun onResume() {
        super.onResume()
        player.playWhenReady = true
    }

    override fun onPause() {
        super.onPause()
        player.pause()
    }

    override fun onStop() {
        super.onStop()
        refresh?.unsubscribe()
        subscription?.unsubscribe()
    }

    override fun onDestroy() {
        super.onDestroy()
        player.release()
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
                MatchUpdateCallback().call(null)
            }
        }
    }
}
