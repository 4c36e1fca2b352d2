/*
 * Hosts the main browse fragment and keeps the match and channel lists in the companion object,
 * where every instance shares them. Matches come from a network call, and channels come from an
 * encrypted JSON string in preferences. Both loaders announce new data by posting an EventBus
 * event. `onCreate` loads the cached channels and starts the background tasks. It also compares
 * the SHA-1 of the signing certificate with a stored hash and closes the app when they differ.
 * `onResume` shows an exit dialog when there is no network, and `onStop` cancels `subscription`.
 */
package com.dalsaro.monstertv

import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import app.playback.DownloadApkCoroutine
import app.playback.ExitDialogListener
import app.playback.Prefs
import app.support.ApiClient
import app.support.StringCipher
import com.google.common.io.BaseEncoding
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dalsaro.monstertv.model.Channel
import com.dalsaro.monstertv.model.ChannelEvent
import com.dalsaro.monstertv.model.Match
import com.dalsaro.monstertv.model.MatchEvent
import java.io.File
import java.security.MessageDigest
import java.util.ArrayList
import java.util.Comparator
import java.util.Date
import java.util.LinkedHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import tasks.TaskHandle
import util.ActivityUiTask

/**
 * Loads [MainFragment].
 */
class MainActivity : FragmentActivity() {
    /**
     * Cancelled in `onStop` when it is non-null.
     */
    @JvmField
    var subscription: TaskHandle? = null

    companion object {
        /**
         * Shared by all instances and replaced only when a fetch returns a non-empty list.
         */
        @JvmField
        val matches = ArrayList<Match>()
        @JvmField
        val channels = ArrayList<Channel>()

        /**
         * Runs on `GlobalScope`'s default dispatcher. It builds a token from the current
         * millisecond timestamp, fetches the data, decrypts it and parses it with Gson. Any
         * exception is printed and no `MatchEvent` is posted.
         */
        fun loadMatches() =
            GlobalScope.launch {
                try {
                    // The same timestamp string is sent along with the token derived from it, so
                    // the two must stay paired.
                    val timeStamp = Date().time.toString()
                    val token =
                        StringCipher.createToken(timeStamp)
                    val response = ApiClient.getApiService().getMatches(token, timeStamp)
                    // The anonymous `TypeToken` subclass keeps the generic type `List<Match>` so
                    // Gson can build `Match` elements.
                    val type = object : TypeToken<List<Match>>() {}.type
                    val list = Gson().fromJson<MutableList<Match>>(StringCipher.decrypt(response), type)
                    // An empty response keeps the previous matches, but `MatchEvent` is still
                    // posted.
                    if (list.isNotEmpty()) {
                        matches.clear()
                        matches.addAll(list)
                    }
                    EventBus.getDefault().post(
                        MatchEvent()
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

        /**
         * Runs synchronously on the caller's thread. It reads cached JSON from preferences, marks
         * favourites, groups channels by type, orders them, and replaces `channels`.
         */
        @JvmStatic
        fun loadChannels() {
            try {
                val preferences =
                    Prefs.preferences
                // A missing preference yields "", which skips every step below, including the
                // `ChannelEvent` post.
                val json =
                    preferences.getString("channel", "")!!
                if (json.isNotEmpty()) {
                    val type = object : TypeToken<List<Channel>>() {}.type

                    val list = Gson().fromJson<MutableList<Channel>>(StringCipher.decrypt(json),
                        type)

                    val preferences = Prefs.preferences
                    // Holds the ids of the favourite channels. Each channel is flagged by whether
                    // its id is in this set.
                    val saveFavorite = preferences.getStringSet(
                        "channel_favorite",
                        emptySet()
                    )!!
                    for (item in list) {
                        item.setFavorite(
                            saveFavorite.contains(item.getId())
                        )
                    }

                    if (list.isNotEmpty()) {
                        val listSorted = ArrayList<Channel>()

                        // `LinkedHashMap` keeps the groups in the order their type first appears
                        // in the decrypted list.
                        val listSeparate: MutableMap<String, ArrayList<Channel>> = LinkedHashMap()
                        for (item in list) {
                            var entry =
                                listSeparate[item.getType()]
                            if (entry == null) {
                                entry = ArrayList()
                                listSeparate[item.getType()] =
                                    entry
                            }
                            entry.add(item)
                        }

                        for ((key, value) in listSeparate) {
                            // Channels of these groups are ordered by id length
                            if (key == "VTV" || key == "VTC" || key == "VTVCab" || key == "SCTV") {
                                listSorted.addAll(
                                    value.sortedWith(
                                        object : Comparator<Channel> {
                                            override fun compare(
                                                o1: Channel,
                                                o2: Channel
                                            ): Int {
                                                val length1 = o1.getId().length
                                                val length2 = o2.getId().length
                                                return if (length1 == length2) 0 else if (length1 < length2) -1 else 1
                                            }
                                        }
                                    )
                                )
                            } else {
                                listSorted.addAll(value)
                            }
                        }
                        // The final sort orders groups by `rank`. Because `sortedWith` is stable,
                        // each group keeps its internal order. Types that rank 100 stay together
                        // in order of first appearance.
                        channels.clear()
                        channels.addAll(
                            listSorted.sortedWith(
                                object : Comparator<Channel> {
                                    override fun compare(o1: Channel, o2: Channel): Int {
                                        return rank(o1.getType()).compareTo(rank(o2.getType()))
                                    }

                                    // Smaller values come first. Any type not listed gets 100 and
                                    // lands after all the named groups.
                                    private fun rank(type: String): Int {
                                        return when (type) {
                                            "VTV" -> 1
                                            "VTC" -> 2
                                            "VTVCab" -> 3
                                            "HTV" -> 4
                                            "SCTV" -> 5
                                            "In The Box" -> 6
                                            "Nước ngoài" -> 7
                                            else -> 100
                                        }
                                    }
                                }
                            )
                        )
                    }
                    // Posted whenever cached JSON exists and parsing succeeds, even if the list
                    // was empty and `channels` was left unchanged.
                    EventBus.getDefault().post(ChannelEvent())
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // Adds the fragment only on first creation; after recreation the fragment manager restores
        // it.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(
                R.id.main_browse_fragment,
                MainFragment()
            ).commitNow()
        }
        loadChannels()
        // Posted here as well so listeners get a `ChannelEvent` even when no cached JSON exists
        // and `loadChannels` posts nothing.
        EventBus.getDefault().post(ChannelEvent())
        GlobalScope.launch(
            block = BackgroundStartTask(null)
        )
        GlobalScope.launch(
            block = ActivityRefreshTask(this, null)
        )

        // Close the app when the signing certificate hash does not match
        val checkHashKey =
            StringCipher.decrypt("//P+sr2u6IQoOHeOqiHbnrRFeEBx9foM9152kJNStgjMrFw+c1DBrVz1Unz0NMlN")
        // Stays "" if the package lookup fails, so the comparison below fails and the activity
        // finishes.
        var keyHash = ""
        try {
            val signatures = packageManager.getPackageInfo("com.dalsaro.monstertv", PackageManager.GET_SIGNATURES).signatures
            // With several signatures, only the hash of the last one is kept.
            for (signature in signatures!!) {
                val md = MessageDigest.getInstance("SHA-1")
                md.update(signature.toByteArray())
                keyHash = BaseEncoding.base16().encode(md.digest())
            }
        } catch (ignored: Throwable) {
        }
        // Upper-casing makes the comparison independent of the hex encoder's letter case.
        val currentKeyHash =
            keyHash.uppercase()
        // `finishAffinity` finishes this activity and those below it in the task, but the rest of
        // `onCreate` still runs and launches the UI task.
        if (checkHashKey != currentKeyHash) {
            finishAffinity()
        }
        GlobalScope.launch(Dispatchers.Main, block = ActivityUiTask(this, null))
    }

    /**
     * Downloads the update into the app's storage, then starts its installer.
     */
    fun downloadAndInstall(link: String) {
        // Runs `DownloadApkCoroutine` on the IO dispatcher, saving to "monstertv.apk" inside
        // `filesDir`.
        GlobalScope.launch(Dispatchers.IO, block = DownloadApkCoroutine(link, File(filesDir, "monstertv.apk"), this, null) as suspend CoroutineScope.() -> Unit)
    }

    /**
     * When the activity returns to the foreground it reloads channels and reruns the refresh task,
     * but not the startup background task.
     */
    override fun onRestart() {
        super.onRestart()
        loadChannels()
        GlobalScope.launch(
            block = ActivityRefreshTask(this, null)
        )
    }

    override fun onResume() {
        super.onResume()
        val connectivityManager = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val info = connectivityManager.activeNetworkInfo
        // A null `activeNetworkInfo` means there is no active network, which is handled the same
        // as not connected.
        if (info == null || !info.isConnectedOrConnecting) {
            try {
                AlertDialog.Builder(this).apply {
                    setTitle("Không có kết nối mạng")
                    setMessage("Tivi đang ở trạng thái ngoại tuyến. Vui lòng kết nối tới mạng để tiếp tục!")
                    // The dialog's only button is handled by `ExitDialogListener`. Any exception
                    // while building or showing the dialog is ignored.
                    setPositiveButton("Thoát", ExitDialogListener(this@MainActivity))
                }.create().show()
            } catch (ignored: Exception) {
            }
        }
    }

    override fun onStop() {
        super.onStop()
        subscription?.cancel()
    }
}
