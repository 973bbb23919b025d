/*
 * Shows each CacheRecord in the same preview layout. The image is loaded from data.title. The
 * badge is set according to data.url. There is no click handling for the whole row; only the badge
 * gets a GalleryItemClickListener, and only when the url matches. The listener is built from the
 * holder, which exposes its adapter through outer.
 */
package app.cleanup.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ui.binding.base.BindingListAdapter
import androidx.databinding.ViewDataBinding
import cn.app.main.R.layout as R2
import app.cache.model2.CacheRecord
import app.cleanup.ui.widget.ValueEmitter
import app.imaging.request.ImageLoader
import app.imaging.request.ImageRequest
import strings.codec.StringDecoder as MethodInvoker
import strings.codec.StringDecoder as StringCipher

class GalleryThumbAdapter :
    BindingListAdapter<CacheRecord>() {

    /**
     * Inflates the same layout resource as GalleryPreviewAdapter. attachToRoot is false, so
     * RecyclerView attaches the view.
     */
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        group: ViewGroup
    ): RecyclerView.ViewHolder =
        ThumbHolder(inflater.inflate(R2.cleanupx_item_gallery_preview, group, false))

    /**
     * The class is inner so that outer can return the enclosing adapter instance.
     */
    inner class ThumbHolder(view: View) : BindingViewHolder<CacheRecord, ViewDataBinding>(view) {
        /** The adapter this row belongs to, as the badge's click listener reads it. */
        val outer: GalleryThumbAdapter get() = this@GalleryThumbAdapter

        // binding is cast to ValueEmitter for each access, so the layout must produce that binding
        // type.
        override fun bindData(data: CacheRecord) {
            (ImageLoader.with((binding as ValueEmitter).imageView)
                .load(data.title).thumbnail(0.33f).applyTransform() as ImageRequest)
                .into((binding as ValueEmitter).imageView)

            // Every matching bind creates a new GalleryItemClickListener for this holder, which
            // replaces any listener the badge had before. Other records set the badge to GONE,
            // because holders are reused across records.
            if (data.url == StringCipher.decode(byteArrayOf(), 171)) {
                // Calls an encoded method on the badge with the argument 0
                MethodInvoker.invokeInt(byteArrayOf(), 138, (binding as ValueEmitter).badge, 0)
                (binding as ValueEmitter).badge.setOnClickListener(GalleryItemClickListener(this))
            } else
                (binding as ValueEmitter).badge.visibility = View.GONE
        }
    }
}
