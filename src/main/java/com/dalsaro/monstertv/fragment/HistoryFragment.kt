package com.dalsaro.monstertv.fragment

import android.os.Bundle
import androidx.leanback.app.VerticalGridSupportFragment
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.VerticalGridPresenter
import app.history.FetchHistoryJob
import app.playback.HistoryPresenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The playing channel's history, in PlayActivity's historyView.
 */
class HistoryFragment : VerticalGridSupportFragment() {
    companion object {
        @JvmField
        val historyPresenter = HistoryPresenter()

        @JvmField
        val listRowAdapter = ArrayObjectAdapter(historyPresenter)

        @JvmStatic
        fun loadHistory() {
            GlobalScope.launch(Dispatchers.Main, block = FetchHistoryJob(null))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        gridPresenter = VerticalGridPresenter().apply { numberOfColumns = 1 }
        adapter = listRowAdapter
    }
}
