package com.dalsaro.monstertv

import app.playback.Prefs
import app.support.ApiClient
import app.support.StringCipher
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import rx.Observable
import tasks.TaskHandle

/**
 * Fetches the channel list, keeps it as fetched (encrypted) under "channel", then loads it.
 */
class BackgroundStartTask(completion: Continuation<Unit>?) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val timeStamp = Date().time.toString()
            val json = ApiClient.getApiService().getChannels(StringCipher.createToken(timeStamp), timeStamp)
            Prefs.preferences.edit().putString("channel", json).apply()
            MainActivity.loadChannels()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

/**
 * Loads the matches now and every minute, until MainActivity stops.
 */
class ActivityRefreshTask(private val activity: MainActivity, completion: Continuation<Unit>?) :
    suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        MainActivity.loadMatches()
        activity.subscription = TaskHandle(Observable.interval(1, TimeUnit.MINUTES).subscribe {
            MainActivity.loadMatches()
        })
    }
}
