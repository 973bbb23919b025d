/*
 * Shows ClipSettings items as bucket cards. Each card has a rounded cover image loaded by Glide,
 * or an empty view when there is no cover, plus the item's name and a marker that appears when the
 * item reports itself selected. onCreateViewHolder inflates each row and wires its click handling
 * once in the holder's init block. bindData then resets every visible part whenever a row is
 * bound. A row click is passed to schedulerLazy along with the row's current layout position and
 * the item stored at that position.
 */
package app.cleanup.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.route.util.ViewClicks
import ui.binding.base.BindingListAdapter
import androidx.databinding.ViewDataBinding
import app.net.util.DimenUtils
import cn.app.main.R.drawable as Drawables
import cn.app.main.R.layout as ManagerFragment
import app.gallery.preview.media.ClipSettings
import app.gallery.preview.databinding.BucketItemBinding as CleanupxItemBucketBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

class BucketAdapter : BindingListAdapter<ClipSettings>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, group: ViewGroup): RecyclerView.ViewHolder {
        // attachToRoot is false so that the RecyclerView can attach the row itself when it lays
        // the row out.
        return BucketViewHolder(inflater.inflate(ManagerFragment.cleanupx_item_bucket, group, false))
    }

    inner class BucketViewHolder(view: View) : BindingListAdapter.BindingViewHolder<Any, ViewDataBinding>(view) {
        init {
            // The position is read from layoutPosition when the click happens, not captured at
            // bind time, so a row that has moved still reports its current index. Nothing happens
            // while schedulerLazy is null.
            ViewClicks.debouncedClicks(view) {
                schedulerLazy?.let { listener ->
                    val position = layoutPosition
                    listener.onItemClick(it, position, this@BucketAdapter.getAdapter().getItems().get(position) as ClipSettings)
                }
            }
        }

        override fun bindData(o: Any) {
            val item = o as ClipSettings
            // Corner radius and target size are converted from dp on each bind. The override makes
            // Glide decode the cover at 300dp square instead of at full size.
            val corners = RoundedCorners(DimenUtils.dpToPx(8.0f))
            val options = RequestOptions().transform(corners)
                .override(DimenUtils.dpToPx(300.0f), DimenUtils.dpToPx(300.0f))
            // Buckets without a cover show the empty view instead of the image
            if (item.cover.isNullOrEmpty()) {
                (binding as CleanupxItemBucketBinding).emptyView.visibility = View.VISIBLE
                (binding as CleanupxItemBucketBinding).coverLayout.visibility = View.GONE
            } else {
                (binding as CleanupxItemBucketBinding).emptyView.visibility = View.GONE
                (binding as CleanupxItemBucketBinding).coverLayout.visibility = View.VISIBLE
                // The same drawable is shown while the image loads and stays as the fallback if
                // the load fails.
                val placeholder = Drawables.cleanup_gallery_images_placeholder
                Glide.with((binding as CleanupxItemBucketBinding).ivCover)
                    .load(item.cover)
                    .apply(options)
                    .placeholder(placeholder)
                    .error(placeholder)
                    .into((binding as CleanupxItemBucketBinding).ivCover)
            }
            (binding as CleanupxItemBucketBinding).tvName.text = item.name
            // Both branches set the visibility because holders are reused. Without the GONE
            // branch, a marker shown for an earlier item would stay visible.
            if (item.isSelected()) {
                (binding as CleanupxItemBucketBinding).selectedView.visibility = View.VISIBLE
            } else {
                (binding as CleanupxItemBucketBinding).selectedView.visibility = View.GONE
            }
        }
    }
}
