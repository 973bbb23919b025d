/*
 * Binds recommended scenes to rows of the scene menu layout. Each bind fills the name and
 * description from the item's cached info and sets a click handler that passes the row's view,
 * position and item to the optional listener.
 */
package lib.cleanup.recommend.adapter.binder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.clean.adapter.BaseCleanupAdapter
import cn.app.main.R
import com.drakeet.multitype.ItemViewBinder
import lib.cleanup.recommend.model.entity.RecommendItem

/**
 * A recommended scene's row (the scene menu row's layout): the scene card's title and description; a click hands the
 * scene to [onItemClickListener].
 */
class RecommendItemBinder : ItemViewBinder<RecommendItem, RecommendItemBinder.ViewHolder>() {
    var onItemClickListener: BaseCleanupAdapter.BaseListAdapter.OnItemClickListener? = null

    /**
     * The row is inflated unattached because RecyclerView attaches it itself; the parent is passed
     * only so the row's layout params are resolved.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder =
        ViewHolder(inflater.inflate(R.layout.scenes_item_menu_jump, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, item: RecommendItem) {
        val info = item.getCacheInfo()
        holder.nameView.text = info.title
        holder.descView.text = info.description
        // The listener and bindingAdapterPosition are read when the click happens, so a listener
        // set after binding or a row moved since binding still gives current values; with no
        // listener the click is ignored.
        holder.itemView.setOnClickListener { view ->
            onItemClickListener?.onItemClick(view, holder.bindingAdapterPosition, item)
        }
    }

    /**
     * The two text views are looked up once per holder, not on every bind.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val nameView: TextView = view.findViewById(R.id.name_view)
        val descView: TextView = view.findViewById(R.id.desc_view)
    }
}
