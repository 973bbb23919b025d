/*
 * Binds Track rows: each row shows an icon for quality 3, a Glide-loaded bitmap thumbnail, a
 * selection box and a formatted size. Row clicks go to the optional tag callback. Box clicks
 * toggle the track in the shared SelectionTracker and redraw the row, so each bind reads the
 * selection back from the tracker.
 */
package app.cleanup.media.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.cleanup.ui.R
import app.cleanup.ui.databinding.ValueEmitter
import app.common.format.TextFormatter
import app.model.Track
import app.selection.tracker.SelectionTracker
import com.bumptech.glide.Glide
import ui.binding.base.BindingListAdapter
import androidx.databinding.ViewDataBinding

class MediaAdapter(var tag: ((Track) -> Unit)?) : BindingListAdapter<Track>() {

  override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
    val itemView = inflater.inflate(R.layout.cleanup_item_media_child, parent, false)
    return MediaViewHolder(itemView)
  }

  inner class MediaViewHolder(itemView: View) : BindingViewHolder<Any?, ViewDataBinding>(itemView) {
    init {
      // The track is read by layoutPosition at click time, so the callback gets the item now at
      // this row; a null tag ignores clicks.
      itemView.setOnClickListener { tag?.invoke(adapterItems[layoutPosition] as Track) }
    }

    override fun bindData(data: Any?) {
      data as Track
      if (data.quality == 3) {
        (binding as ValueEmitter).icon.visibility = View.VISIBLE
      } else {
        (binding as ValueEmitter).icon.visibility = View.GONE
      }

      // thumbnail(0.3f) shows a copy at 0.3 of full size first; the image comes from
      // provider?.artist.
      val request = Glide.with((binding as ValueEmitter).thumbnail).asBitmap().thumbnail(0.3f)
      request.load(data.provider?.artist)
          .into((binding as ValueEmitter).thumbnail)

      with(binding as ValueEmitter) {
        // Selection state at bind time; the box click flips the background from it
        val checked: Boolean
        if (SelectionTracker.instance.selectedItems.contains(data)) {
          checked = true
          selectBox.setBackgroundResource(R.drawable.cleanup_box_recovery_selet)
        } else {
          checked = false
          selectBox.setBackgroundResource(R.drawable.cleanup_box_recovery_nor)
        }

        selectBox.setOnClickListener {
          // checked stays fixed from this bind, but notifyItemChanged below rebinds the row and
          // refreshes it.
          if (checked) {
            selectBox.setBackgroundResource(R.drawable.cleanup_box_recovery_nor)
          } else {
            selectBox.setBackgroundResource(R.drawable.cleanup_box_recovery_selet)
          }

          SelectionTracker.instance.toggle(data)
          adapter.notifyItemChanged(layoutPosition)
        }
        // The value and unit are joined with no separator between them.
        val size = data.size
        sizeText.text = StringBuilder()
            .append(TextFormatter.formatValue(size))
            .append(TextFormatter.formatUnit(size))
            .toString()
      }
    }
  }
}
