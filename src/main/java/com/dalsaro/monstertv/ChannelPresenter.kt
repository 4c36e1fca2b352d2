package com.dalsaro.monstertv

import android.graphics.Color
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.leanback.widget.Presenter
import com.dalsaro.monstertv.model.Channel

/**
 * A channel's card: its name, with a heart when it is a favourite.
 */
class ChannelPresenter : Presenter() {
    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val view = TextView(parent.context)
        view.isFocusable = true
        view.isFocusableInTouchMode = true
        view.setPadding(24, 24, 24, 24)
        view.setTextColor(Color.WHITE)
        view.setBackgroundColor(ContextCompat.getColor(parent.context, R.color.default_background))
        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any) {
        val channel = item as Channel
        val view = viewHolder.view as TextView
        view.text = channel.name
        view.setCompoundDrawablesWithIntrinsicBounds(if (channel.isFavorite) R.drawable.ic_heart else 0, 0, 0, 0)
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder) {
    }
}
