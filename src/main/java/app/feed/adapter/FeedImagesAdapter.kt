/*
 * Binds a three-image feed item to a row. Each ImagesViewHolder sizes its image row once, at
 * creation, from the screen width. onBindViewHolder fills the title, label and description from a
 * BaseItem and hands each image slot to the binder at the same index. The bound item is kept in
 * the holder's data field, where the click listener reads it to report the tapped item to the
 * callback.
 */
package app.feed.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common.recycler.BaseAdapter
import app.ad.feed.BaseItem
import cn.app.main.R.layout as LayoutIds
import cn.app.main.R.id as ResIds
import app.ui.textscale2.TextScaler
import app.platform.system.info.display.metrics.ScreenMetrics
import uikit.core.math.rounding.roundPx

class FeedImagesAdapter(val callback: ItemClickListener) : BaseAdapter() {

    inner class ImagesViewHolder(itemView: View) : FeedViewHolder(itemView) {
        val title: TextView = itemView.findViewById(ResIds.title)
        val source: TextView = itemView.findViewById(ResIds.from)
        val date: TextView = itemView.findViewById(ResIds.date)
        val images: Array<ImageView> = arrayOf(
            itemView.findViewById(ResIds.image1),
            itemView.findViewById(ResIds.image2),
            itemView.findViewById(ResIds.image3)
        )

        val exposureTracker = TextScaler()

        init {
            itemView.setOnClickListener {
                (data as? BaseItem)?.let {
                    callback.onItemClick(it, itemView)
                }
            }
            // Only the first image's parent is resized, so all three images are expected to sit in
            // that same container.
            val vg = images.first().parent as ViewGroup
            vg.layoutParams?.let { params ->
                // Three images share the screen width minus margins; height follows a 1.4 aspect ratio.
                val screenWidth = ScreenMetrics.screenWidth()
                val density = itemView.context.resources.displayMetrics.density
                // Subtracts two 12dp margins and two 4dp gaps, then splits the rest in three; for
                // a 1080px screen at density 3 this is (1080 - 72 - 24) / 3 = 328px per image,
                // giving a row height of about 234px.
                val width = (screenWidth - (12 * density * 2).toInt() - 4 * density * 2) / 3f
                params.height = width.roundPx().run { this / 1.4f }.roundPx()
                vg.layoutParams = params
            }
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(LayoutIds.nf__item_new_feed_3, parent, false)
        return ImagesViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, data: Any?) {
        val viewHolder = holder as ImagesViewHolder
        val itemData = data as BaseItem
        getPosition(viewHolder).takeIf { it != -1 } ?: return
        itemData.bind(viewHolder.itemView)
        viewHolder.data = itemData
        viewHolder.title.text = itemData.title
        viewHolder.source.text = itemData.label
        viewHolder.date.text = itemData.description
        val binders = itemData.items
        // Slots past the last binder become INVISIBLE rather than GONE, so the row keeps its
        // layout. With two binders, the third image is hidden; with none, lastIndex is -1 and all
        // three are hidden.
        viewHolder.images.forEachIndexed { index, imageView ->
            if (index > binders.lastIndex) imageView.visibility = View.INVISIBLE
            else {
                imageView.visibility = View.VISIBLE
                binders[index].bind(imageView)
            }
        }
        // Attached on every bind because the holder is reused for different items.
        viewHolder.exposureTracker.attach(viewHolder.itemView)
    }
}
