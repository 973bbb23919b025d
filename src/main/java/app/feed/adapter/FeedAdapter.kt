/*
 * Binds feed items into a single-image row layout through the multitype library.
 * onCreateViewHolder inflates the row and builds a holder that sizes the image and forwards
 * clicks. onBindViewHolder fills the three texts and binds the first child item into the image.
 * The holder keeps the bound item in data so the click handler can hand it to the listener.
 */
package app.feed.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.ad.feed.BaseItem
import com.app.feed.ui.list.R
import app.ui.textscale2.TextScaler
import com.base.lifecycle.core.display.util.ScreenMetrics
import com.drakeet.multitype.ItemViewBinder
import lib.common.ext.number.toRoundedInt

class FeedAdapter(val listener: ItemClickListener) : ItemViewBinder<BaseItem, FeedAdapter.FeedViewHolder>() {

    inner class FeedViewHolder(view: View) : BaseFeedViewHolder(view) {

        val titleView: TextView = view.findViewById(R.id.title)
        val fromView: TextView = view.findViewById(R.id.from)
        val dateView: TextView = view.findViewById(R.id.date)
        val imageView: ImageView = view.findViewById(R.id.image1)

        val imageLoader = TextScaler()

        init {
            // The item is read at click time, so the listener gets whichever item was bound last;
            // if data is not a BaseItem, the click is dropped.
            view.setOnClickListener {v ->
                val item = data as? BaseItem
                if(item != null) listener.onItemClick(item, v)
            }
            imageView.layoutParams?.also {
                // Width is 133/360 of the screen width and height is 0.56 of that width: a 1080 px
                // screen gives 399 px by 223 px (223.44 rounded).
                it.width = ScreenMetrics.screenWidth() * 133 / 360
                it.height = (it.width * 0.56f).toRoundedInt()
                imageView.layoutParams = it
            }
        }

    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): FeedViewHolder {
        val view = inflater.inflate(R.layout.nf__item_new_feed_1, parent, false)
        return FeedViewHolder(view)
    }

    override fun onBindViewHolder(holder: FeedViewHolder, data: BaseItem) {
        // A holder without an adapter position is left unbound.
        if (getPosition(holder) == -1) return // holder no longer has an adapter position
        data.bind(holder.itemView)
        holder.data = data
        holder.titleView.setText(data.title)
        holder.fromView.setText(data.label)
        holder.dateView.setText(data.description)
        val items = data.items
        with(holder.imageView) {
            // The image is shown on every bind even when items is empty, and in that case it keeps
            // whatever it showed before.
            visibility = View.VISIBLE
            if(items.isNotEmpty()) {
                items[0].bind(this)
                holder.imageLoader.attach(holder.itemView)
            }
        }

    }
}
