/*
 * Renders NewsTipConfig items as task rows that show the tag as the name and switch between a
 * state icon and a progress bar based on priority. onCreateViewHolder inflates the row and caches
 * its views in TaskViewHolder, and onBindViewHolder sets the text and the visibility pair on each
 * bind.
 */
package app.scenes.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.app.main.R.layout as LayoutIds
import cn.app.main.R.id as ResIds
import app.launcher.model.NewsTipConfig
import com.drakeet.multitype.ItemViewBinder

class TaskAdapter : ItemViewBinder<NewsTipConfig, RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val itemView = inflater.inflate(LayoutIds.nf_item_scenes_task, parent, false)
        return TaskViewHolder(itemView)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, item: NewsTipConfig) {
        val taskViewHolder = viewHolder as TaskViewHolder
        val taskInfo = item as NewsTipConfig
        taskViewHolder.nameView.text = taskInfo.tag
        // Every branch sets both views, so a recycled holder never keeps a stale state. For
        // example, priority 3 shows the icon and hides the bar, while 2, 0 or any other value
        // hides the icon and shows the bar.
        when (taskInfo.priority) {
            3 -> {
                taskViewHolder.stateIcon.visibility = View.VISIBLE
                taskViewHolder.stateProgress.visibility = View.GONE
            }

            2 -> {
                taskViewHolder.stateIcon.visibility = View.GONE
                taskViewHolder.stateProgress.visibility = View.VISIBLE
            }

            else -> {
                taskViewHolder.stateIcon.visibility = View.GONE
                taskViewHolder.stateProgress.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The views are looked up once per holder, so binds do not repeat findViewById.
     */
    inner class TaskViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameView: TextView = itemView.findViewById(ResIds.task_name_tv)
        val stateIcon: ImageView = itemView.findViewById(ResIds.task_state_iv)
        val stateProgress: ProgressBar = itemView.findViewById(ResIds.task_state_pb)
    }
}
