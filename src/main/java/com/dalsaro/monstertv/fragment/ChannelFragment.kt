package com.dalsaro.monstertv.fragment

import android.os.Bundle
import androidx.leanback.app.VerticalGridSupportFragment
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.OnItemViewClickedListener
import androidx.leanback.widget.VerticalGridPresenter
import com.dalsaro.monstertv.ChannelPresenter
import com.dalsaro.monstertv.MainActivity
import com.dalsaro.monstertv.PlayActivity
import com.dalsaro.monstertv.model.MoveToChannelEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The channel list in PlayActivity's listChannelView; its selection follows the playing channel.
 */
class ChannelFragment : VerticalGridSupportFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        gridPresenter = VerticalGridPresenter().apply { numberOfColumns = 1 }
        adapter = ArrayObjectAdapter(ChannelPresenter()).apply { addAll(0, MainActivity.channels) }
        onItemViewClickedListener = OnItemViewClickedListener { _, item, _, _ ->
            (activity as PlayActivity).playChannel(MainActivity.channels.indexOf(item) + 1)
        }
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMoveToChannel(event: MoveToChannelEvent) {
        setSelectedPosition(MainActivity.channels.indexOf((activity as PlayActivity).channel))
    }
}
