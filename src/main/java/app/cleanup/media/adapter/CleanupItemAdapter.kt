/*
 * Shows each Track as a list row inflated from one layout, with the artist name, a size text, a
 * selection marker and a file-type icon. The adapter creates ChildViewHolder instances, and their
 * bindData does all the per-row work. It reads the shared SelectionTracker singleton to pick the
 * marker background, and it attaches click listeners for the select area and for the whole row.
 */
package app.cleanup.media.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.cleanup.core.R
import app.cleanup.core.databinding.ItemViews
import app.storage.files.CacheFiles
import app.model.Track
import app.selection.tracker.SelectionTracker
import ui.binding.base.BindingListAdapter
import androidx.databinding.ViewDataBinding
import app.common.core.util.format.size.TextFormatter
import strings.codec.StringDecoder as ByteStringBuilder

/**
 * clickListener is a var, so it can be replaced after construction; onPathClick reads it anew on
 * each access.
 */
class CleanupItemAdapter(var clickListener: (String) -> Unit) :
    BindingListAdapter<Track>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.cleanup_item_child_document, parent, false)
        return ChildViewHolder(view)
    }

    val onPathClick: ((String) -> Unit)?
        get() = clickListener

    inner class ChildViewHolder(itemView: View) : BindingViewHolder<Any, ViewDataBinding>(itemView) {
        val adapter: CleanupItemAdapter
            get() = this@CleanupItemAdapter

        val outer: CleanupItemAdapter
            get() = this@CleanupItemAdapter

        /**
         * Casts binding to ItemViews and parent to Track, so binding any other type throws
         * ClassCastException. This runs on every rebind, so backgrounds and listeners are reset
         * for reused views.
         */
        override fun bindData(parent: Any) {
            val itemViews = binding as ItemViews
            val track = parent as Track

            itemViews.titleView.text = track.artistName

            // selection state
            val selected = SelectionTracker.getInstance().selectedItems
            // Membership is checked against the tracker's selection at bind time, so the marker
            // changes only when the row is bound again.
            if (selected.contains(track)) {
                itemViews.checkBox.setBackgroundResource(R.drawable.cleanup_box_round_sel)
            } else {
                itemViews.checkBox.setBackgroundResource(R.drawable.cleanup_box_round_nor)
            }
            // toggle selection of this item
            itemViews.selectView.setOnClickListener(SelectToggleListener(this, track))
            //click
            itemView.setOnClickListener(MediaPathClickListener(this, track))

            val filePath = track.filePath

            // icon by file type; left unchanged when there is no path
            if (filePath != null) {
                // The checks run in this order and the first match wins, so a name accepted by two
                // checks gets the earlier branch's icon.
                if (CacheFiles.isAudioName(filePath)) {
                    itemViews.iconView.setBackgroundResource(R.drawable.cleanup_icon_doc)
                } else if (CacheFiles.isVideoName(filePath)) {
                    itemViews.iconView.setBackgroundResource(R.drawable.cleanup_icon_ppt)
                } else if (CacheFiles.isImageName(filePath)) {
                    itemViews.iconView.setBackgroundResource(R.drawable.cleanup_icon_xsl)
                } else if (CacheFiles.isApkName(filePath)) {
                    itemViews.iconView.setBackgroundResource(R.drawable.cleanup_icon_pdf)
                } else if (CacheFiles.isDocumentName(filePath)) {
                    itemViews.iconView.setBackgroundResource(R.drawable.cleanup_icon_txt)
                } else {
                    itemViews.iconView.setBackgroundResource(R.drawable.cleanup_icon_other)
                }
            }

            itemViews.infoView.text =
                buildFormattedString(itemViews.infoView, track)
        }

        /**
         * Appends the formatted value and then the formatted unit of the same track.size into one
         * string.
         */
        private fun buildFormattedString(infoView: TextView, track: Track): CharSequence {
            return ByteStringBuilder.newBuilder(byteArrayOf(), 162, infoView)
                .append(TextFormatter.formatSizeValue(track.size))
                .append(TextFormatter.formatSizeUnit(track.size))
                .toString()
        }
    }

}
