package com.app.scenes.envelope.binder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.base.ui.BaseItemBinder
import com.app.scenes.R
import com.app.scenes.bean.EnvelopeInfo

/** A row of the envelope speed test: the app's icon and name, and its status, which reports clicks (to measure again). */
class EnvelopeItemBinder : BaseItemBinder<EnvelopeInfo, EnvelopeItemBinder.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val icon: ImageView = itemView.findViewById(R.id.icon)
        val title: TextView = itemView.findViewById(R.id.title)
        val status: TextView = itemView.findViewById(R.id.tv_status)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder =
        ViewHolder(inflater.inflate(R.layout.scenes_item_envelope, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, item: EnvelopeInfo) {
        holder.icon.setImageResource(item.priority)
        holder.title.text = item.name
        // the measured delay, once there is one
        holder.status.text = if (item.revision == 2 && item.order >= 0) item.order.toString() else ""
        holder.status.setOnClickListener {
            onItemClickListener?.onItemClick(it, holder.bindingAdapterPosition, item)
        }
    }
}
