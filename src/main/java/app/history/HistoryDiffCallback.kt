package app.history

import androidx.leanback.widget.j_2
import com.dalsaro.monstertv.model.History

class HistoryDiffCallback: j_2<History>() {
    /**
     * Compares time, title and content.
     */
    override fun a(oldItem: History, newItem: History): Boolean {
        return oldItem.time == newItem.time && oldItem.title == newItem.title && oldItem.content == newItem.content
    }

    /**
     * Same fields as a, plus id.
     */
    override fun b(oldItem: History, newItem: History): Boolean {
        return oldItem.id == newItem.id && oldItem.content == newItem.content && oldItem.time == newItem.time && oldItem.title == newItem.title
    }
}
