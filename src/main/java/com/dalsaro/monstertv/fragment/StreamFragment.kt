package com.dalsaro.monstertv.fragment

import android.os.Bundle
import androidx.leanback.app.VerticalGridSupportFragment
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.OnItemViewClickedListener
import androidx.leanback.widget.VerticalGridPresenter
import app.playback.StreamPresenter
import com.dalsaro.monstertv.PlaySoccerActivity
import com.dalsaro.monstertv.model.Stream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The streams of PlaySoccerActivity's match; choosing one plays it.
 */
class StreamFragment : VerticalGridSupportFragment() {
    companion object {
        @JvmField
        val streamPresenter = StreamPresenter()

        private val streamAdapter = ArrayObjectAdapter(streamPresenter)

        /**
         * Shows PlaySoccerActivity.match's streams. Callers may be on any thread.
         */
        fun refreshStreams() {
            GlobalScope.launch(Dispatchers.Main) {
                streamAdapter.setItems(PlaySoccerActivity.match.streams, null)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        gridPresenter = VerticalGridPresenter().apply { numberOfColumns = 1 }
        adapter = streamAdapter
        onItemViewClickedListener = OnItemViewClickedListener { _, item, _, _ ->
            (activity as PlaySoccerActivity).play(item as Stream)
        }
    }
}
