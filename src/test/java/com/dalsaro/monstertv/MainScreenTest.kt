package com.dalsaro.monstertv

import com.dalsaro.monstertv.model.Channel
import com.dalsaro.monstertv.model.Match
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    @Test
    fun startShowsTheServersChannelsAndMatches() {
        val activity = launchMain()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.main_browse_fragment) as MainFragment
        await { rows(fragment).size > 1 && rows(fragment)[0].second.isNotEmpty() }
        val rows = rows(fragment)
        assertEquals(
            listOf("Bóng đá trực tiếp", "VTV", "VTC", "VTVCab", "HTV", "SCTV", "In The Box", "Nước ngoài", "Địa phương"),
            rows.map { it.first })
        assertEquals(listOf("1", "2", "3"), rows[0].second.map { (it as Match).id })
        assertEquals(listOf("VTV1", "VTV3", "VTV10"), rows[1].second.map { (it as Channel).id })
    }
}
