package com.dalsaro.monstertv

import android.content.Intent
import android.os.Bundle
import androidx.leanback.app.BrowseSupportFragment
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.ListRowPresenter
import androidx.leanback.widget.OnItemViewClickedListener
import app.playback.CardPresenter
import com.dalsaro.monstertv.model.Channel
import com.dalsaro.monstertv.model.ChannelEvent
import com.dalsaro.monstertv.model.Match
import com.dalsaro.monstertv.model.MatchEvent
import com.google.gson.Gson
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The browse screen: the live matches, then a row of channels for each group.
 */
class MainFragment : BrowseSupportFragment() {
    private val rowsAdapter = ArrayObjectAdapter(ListRowPresenter())
    private val matchAdapter = ArrayObjectAdapter(CardPresenter())
    private val matchRow = ListRow(HeaderItem("Bóng đá trực tiếp"), matchAdapter)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = getString(R.string.app_name)
        rowsAdapter.add(matchRow)
        adapter = rowsAdapter
        onItemViewClickedListener = OnItemViewClickedListener { _, item, _, _ ->
            when (item) {
                is Channel -> startActivity(
                    Intent(requireContext(), PlayActivity::class.java).putExtra("channel", Gson().toJson(item))
                )

                is Match -> {
                    PlaySoccerActivity.match = item
                    startActivity(Intent(requireContext(), PlaySoccerActivity::class.java))
                }
            }
        }
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChannelEvent(event: ChannelEvent) {
        // MainActivity.channels is ordered by group, so each group makes one row
        val rows = MainActivity.channels.groupBy { it.type }.map { (type, channels) ->
            ListRow(HeaderItem(type), ArrayObjectAdapter(ChannelPresenter()).apply { addAll(0, channels) })
        }
        rowsAdapter.setItems(listOf(matchRow) + rows, null)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMatchEvent(event: MatchEvent) {
        matchAdapter.setItems(ArrayList(MainActivity.matches), null)
    }
}
