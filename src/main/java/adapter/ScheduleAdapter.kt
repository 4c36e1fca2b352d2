package adapter

import android.graphics.Color
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dalsaro.monstertv.R
import com.dalsaro.monstertv.model.Schedule

/**
 * A channel's schedule: each programme's time and title, the one on air (status 2) highlighted.
 */
class ScheduleAdapter : RecyclerView.Adapter<ScheduleAdapter.ViewHolder>() {
    private var items: List<Schedule> = emptyList()

    class ViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    fun setItems(items: List<Schedule>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = TextView(parent.context)
        view.isFocusable = true
        view.setPadding(24, 12, 24, 12)
        view.setTextColor(Color.WHITE)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val schedule = items[position]
        holder.textView.text = "${schedule.time}  ${schedule.title}"
        val color = if (schedule.status == 2) R.color.selected_background else R.color.default_background
        holder.textView.setBackgroundColor(ContextCompat.getColor(holder.textView.context, color))
    }

    override fun getItemCount() = items.size
}
