/*
 * Displays media items in a RecyclerView: onCreateViewHolder inflates the gallery item layout into
 * a GalleryViewHolder, whose bindData loads the thumbnail and sets an overlay's visibility, and
 * whose debounced click handler forwards taps to the adapter's schedulerLazy listener.
 */
package app.cleanup.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ui.binding.base.BindingListAdapter
import androidx.databinding.ViewDataBinding
import app.cleanup.base.list.listener.OnItemClickListener
import app.route.util.ViewClicks
import cn.app.main.R.layout as R2
import app.gallery.preview.databinding.GalleryItemBinding
import app.gallery.preview.media.MediaItem
import app.image.loader.ClickTarget
import app.image.loader.DownloadServiceHolder
import strings.codec.StringDecoder as ByteStringDecoder

class GalleryAdapter : BindingListAdapter<MediaItem>() {
    inner class GalleryViewHolder constructor(itemView: View) : BindingListAdapter.BindingViewHolder<Any, ViewDataBinding>(itemView) {
        init {
            ViewClicks.debouncedClicks(
                itemView
            ) {
                // Clicks are ignored while schedulerLazy is null; the item is read by
                // layoutPosition at click time, so it matches the list as it is now rather than at
                // bind time.
                val onItemClickListener: OnItemClickListener = schedulerLazy ?: return@debouncedClicks
                onItemClickListener.onItemClick(
                    it,
                    layoutPosition,
                    this@GalleryAdapter.adapter.items.get(layoutPosition) as MediaItem
                )
            }
        }

        override fun bindData(item: Any) {
            val mediaItem = item as MediaItem
            // The image is loaded from the item's artist value, with 0.33f passed to thumbnail,
            // and the built request is cast to ClickTarget before going into thumb.
            val requestBuilder = DownloadServiceHolder.with((binding as GalleryItemBinding).thumb)
                .requestBuilder()
                .load(mediaItem.artist)
                .thumbnail(0.33f)
            (requestBuilder.build() as ClickTarget).into((binding as GalleryItemBinding).thumb)
            // Both branches set visibility (0 shows, 8 hides) because recycled holders otherwise
            // keep the previous item's overlay state.
            if (mediaItem.path == ByteStringDecoder.decode(byteArrayOf(), 62)) {
                (binding as GalleryItemBinding).overlay.visibility = 0
            } else {
                (binding as GalleryItemBinding).overlay.visibility = 8
            }
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        return GalleryViewHolder(inflater.inflate(R2.cleanupx_item_gallery, parent, false))
    }
}
