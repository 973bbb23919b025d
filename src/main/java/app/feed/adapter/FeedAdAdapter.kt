/*
 * Binds a single-image ad item to an inflated row. onCreateViewHolder builds an AdViewHolder,
 * whose click listener forwards the holder's current data to the callback. onBindViewHolder fills
 * the title, two text fields and the first image from a BaseItem, then stores the item in the
 * holder's data field, which the listener reads later.
 */
package app.feed.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common.recycler.BaseAdapter
import strings.codec.StringDecoder as ByteDecoder
import app.ad.feed.BaseItem
import cn.app.main.R.layout as LayoutIds
import cn.app.main.R.id as ResIds
import strings.codec.StringDecoder

class FeedAdAdapter(val callback: ItemClickListener) : BaseAdapter() {

    inner class AdViewHolder(itemView: View) : FeedViewHolder(itemView) {
        val title: TextView = itemView.findViewById(ResIds.title)
        val source: TextView = itemView.findViewById(ResIds.from)
        val date: TextView = itemView.findViewById(ResIds.date)
        val image: ImageView = itemView.findViewById(ResIds.image1)

        init {
            itemView.setOnClickListener {
                (data as? BaseItem)?.let {
                    callback.onItemClick(it, itemView)
                }
            }
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(LayoutIds.nf__item_new_feed_ad, parent, false)
        return AdViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, data: Any?) {
        val viewHolder = holder as AdViewHolder
        val itemData = data as BaseItem
        // Returns early when getPosition yields -1, so none of the holder's views are updated for
        // that bind.
        getPosition(viewHolder).takeIf { it != -1 } ?: return
        itemData.bind(viewHolder.itemView)
        viewHolder.data = itemData
        viewHolder.title.text = itemData.title
        // Source and date text come from StringDecoder results, not from the item's label and
        // description as in the three-image adapter.
        viewHolder.source.text = ByteDecoder.decode(byteArrayOf(), 54)
        viewHolder.date.text = StringDecoder.decode(byteArrayOf(), 112)
        val binders = itemData.items
        viewHolder.image.apply {
            visibility = View.VISIBLE
            // Only the first binder is used; any further binders in items are ignored by this
            // layout.
            if (binders.isNotEmpty()) binders[0].bind(this)
        }
    }
}
