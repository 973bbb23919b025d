/*
 * Shows each MediaItem as a row with an image and a badge, using the cleanupx_item_gallery_preview
 * layout. Each holder attaches a debounced click listener once, when it is created. The listener
 * passes the clicked view, its current position and the matching item from currentList to
 * schedulerLazy. bindData loads the image from data.artist and sets the badge according to
 * data.path.
 */
package app.cleanup.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ui.binding.base.BindingListAdapter
import androidx.databinding.ViewDataBinding
import cn.app.main.R.layout as R2
import app.gallery.preview.media.MediaItem
import app.gallery.preview.databinding.GalleryPreviewItemBinding as ValueEmitter
import app.cleanup.util.view.debouncedClicks
import app.imaging.request.ImageLoader
import app.imaging.request.ImageRequest
import strings.codec.StringDecoder as MethodInvoker
import strings.codec.StringDecoder as StringCipher

class GalleryPreviewAdapter :
    BindingListAdapter<MediaItem>() {

    inner class PreviewHolder(view: View) :
        BindingViewHolder<MediaItem, ViewDataBinding>(view) {

        init {
            // The listener is attached only once per holder, so it reads layoutPosition when the
            // click happens rather than keeping the position from bind time. If schedulerLazy is
            // null, the click does nothing.
            view.debouncedClicks {
                schedulerLazy?.onItemClick(
                    it,
                    layoutPosition,
                    adapter.currentList[layoutPosition] as MediaItem
                )
            }
        }

        /**
         * Each use casts binding to ValueEmitter, so the inflated layout must produce that binding
         * type or the cast throws.
         */
        override fun bindData(data: MediaItem) {
            (ImageLoader.with((binding as ValueEmitter).imageView)
                .load(data.artist).thumbnail(0.33f).applyTransform() as ImageRequest)
                .into((binding as ValueEmitter).imageView)
            // Holders are reused across items, so a path that does not match must set the badge
            // back to GONE explicitly.
            if (data.path == StringCipher.decode(byteArrayOf(), 123)) {
                // Calls an encoded method on the badge with the argument 0
                MethodInvoker.invokeInt(byteArrayOf(), 92, (binding as ValueEmitter).badge, 0)
            } else {
                (binding as ValueEmitter).badge.visibility = View.GONE
            }
        }
    }

    /**
     * attachToRoot is false because RecyclerView adds the row view to the parent itself.
     */
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        group: ViewGroup
    ): RecyclerView.ViewHolder =
        PreviewHolder(inflater.inflate(R2.cleanupx_item_gallery_preview, group, false))
}
