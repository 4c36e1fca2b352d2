/*
 * Tells the list adapter when two history rows are the same item and when their shown fields
 * match.
 */
package app.history

import androidx.leanback.widget.DiffCallback
import com.dalsaro.monstertv.model.History

class HistoryDiffCallback: DiffCallback<History>() {
    override fun areContentsTheSame(oldItem: History, newItem: History): Boolean {
        return oldItem.time == newItem.time && oldItem.title == newItem.title && oldItem.content == newItem.content
    }

    /**
     * Same fields as areContentsTheSame, plus id.
     */
    override fun areItemsTheSame(oldItem: History, newItem: History): Boolean {
        // Identity also compares content, time and title, so an edited row counts as a new item.
        return oldItem.id == newItem.id && oldItem.content == newItem.content && oldItem.time == newItem.time && oldItem.title == newItem.title
    }
}
