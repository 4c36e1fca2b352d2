/*
 * Launches the main screen, waits until channel rows and matches are both in, and prints the
 * fragment's title and each row with its items: channels by name with a heart for favourites,
 * matches with teams, league, time and hot and live marks, anything else through toString.
 */
package com.dalsaro.monstertv

import com.dalsaro.monstertv.model.Channel
import com.dalsaro.monstertv.model.Match
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The README's start: the stand-in server, then MainActivity in its host (Robolectric), printing
 * what the main screen shows. Not a test (surefire runs it only when named).
 */
@RunWith(RobolectricTestRunner::class)
class Start {
    @Test
    fun run() {
        val activity = launchMain()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.main_browse_fragment) as MainFragment
        await { rows(fragment).size > 1 && rows(fragment)[0].second.isNotEmpty() }
        println("== ${fragment.title}")
        for ((title, items) in rows(fragment)) {
            println("[$title]")
            for (item in items) println(
                when (item) {
                    is Channel -> "  ${item.name}" + if (item.isFavorite) " ♥" else ""
                    is Match -> "  ${item.team1} - ${item.team2} | ${item.league} | ${item.time}" +
                        (if (item.isHot) " | HOT" else "") + if (item.isLive) " | LIVE" else ""
                    else -> "  $item"
                }
            )
        }
    }
}
