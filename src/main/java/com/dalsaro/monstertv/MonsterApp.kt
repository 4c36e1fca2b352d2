package com.dalsaro.monstertv

import android.app.Application
import app.playback.Prefs
import app.support.ApiClient

/**
 * The start: sets what every screen reads before any of them is created.
 */
class MonsterApp : Application() {
    override fun onCreate() {
        super.onCreate()
        Prefs.preferences = getSharedPreferences("monstertv", MODE_PRIVATE)
        ApiClient.baseUrl = getString(R.string.base_url)
    }
}
