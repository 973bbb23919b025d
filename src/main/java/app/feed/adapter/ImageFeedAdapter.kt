/*
 * Shows feed items in an image row of a RecyclerView list and passes row clicks to the given
 * listener. onCreateViewHolder inflates the row, and the holder looks up its views once.
 * onBindViewHolder fills those views from the item and stores the item on the holder. The click
 * handler reads the stored item back when the row is tapped.
 */
package app.feed.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.ad.feed.BaseItem
import cn.app.main.R.layout as LayoutIds
import cn.app.main.R.id as ResIds
import app.list.BaseAdapter
import strings.codec.StringDecoder as ByteStringDecoder
import app.ui.textscale2.TextScaler

class ImageFeedAdapter(val listener: ItemClickListener) : BaseAdapter<BaseItem>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: BaseItem) {
        val h = holder as ImageViewHolder
        val pos = getPosition(h)
        // Rows that have no adapter position are left unbound.
        if (pos != RecyclerView.NO_POSITION) {
            item.bind(h.itemView)
            // Stored so the click handler can find the item this row now shows.
            h.data = item
            h.titleView.text = item.title
            h.fromView.text = item.label
            // The date line is not taken from the item; every row gets the same decoded text.
            h.dateView.text = ByteStringDecoder.decode(byteArrayOf(), 193)
            val items = item.items
            val imageView = h.imageView
            imageView.visibility = View.VISIBLE
            // Only the first entry is bound, to the single image view, and any further entries are
            // ignored.
            if (items.isNotEmpty()) {
                items[0].bind(imageView)
                h.animator.attach(h.itemView)
            }
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val itemView = inflater.inflate(LayoutIds.nf__item_new_feed_image, parent, false)
        return ImageViewHolder(itemView)
    }

    inner class ImageViewHolder(itemView: View) : FeedViewHolder(itemView) {
        val titleView: TextView = itemView.findViewById(ResIds.title)
        val fromView: TextView = itemView.findViewById(ResIds.from)
        val dateView: TextView = itemView.findViewById(ResIds.date)
        val imageView: ImageView = itemView.findViewById(ResIds.image1)
        val animator = TextScaler()

        init {
            // The item is read when the click happens, so a tap before any bind, while data is not
            // a BaseItem, does nothing.
            itemView.setOnClickListener { v ->
                val d = data as? BaseItem
                if (d != null) listener.onItemClick(d, v)
            }
        }
    }
}
