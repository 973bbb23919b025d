/*
 * Shows a list of ContentType items as rows inflated from cleanup_item_point. Each row's view
 * holder compares the item's type with a fixed set of decoded keys to pick the icon, title and
 * body text. Taps on the row's action button are debounced and passed, with the row position and
 * its item, to the listener in schedulerLazy.
 */
package app.cleanup.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ui.binding.base.BindingListAdapter
import androidx.databinding.ViewDataBinding
import app.main.common.ext.debouncedClicks
import app.config2.ContentType
import app.main.feature.cleanup.R
import app.main.feature.cleanup.databinding.CleanupItemPointBinding
import strings.codec.StringDecoder as ByteStringDecoder
import strings.codec.StringDecoder

class CleanupItemAdapter : BindingListAdapter<ContentType>() {
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView adds the row to the parent itself. Passing
        // parent still lets the layout's root params resolve against it.
        val itemView = inflater.inflate(R.layout.cleanup_item_point, parent, false)
        return CleanupViewHolder(itemView)
    }


    /**
     * Being inner gives the holder access to members of the outer adapter instance.
     */
    inner class CleanupViewHolder(itemView: View) :
        BindingViewHolder<Any, ViewDataBinding>(itemView) {
        override fun bindData(o: Any) {
            val item = o as ContentType
            val binding = mBinding as CleanupItemPointBinding
            // Branches are tried top to bottom by string equality, so the first matching key wins.
            // A type that matches no key sets nothing in this method.
            when (item.type) {
                StringDecoder.decode(byteArrayOf(), 80) -> {
                    binding.ivIcon.setImageResource(R.drawable.cleanup_icon_point_clean_alert)
                    binding.tvTitle.text = StringDecoder.decode(byteArrayOf(), 149)
                    binding.tvContent.text = StringDecoder.decode(byteArrayOf(), 2)
                }

                ByteStringDecoder.decode(byteArrayOf(), 65) -> {
                    binding.ivIcon.setImageResource(R.drawable.cleanup_icon_point_auto_clean)
                    binding.tvTitle.text = StringDecoder.decode(byteArrayOf(), 53)
                    binding.tvContent.text = ByteStringDecoder.decode(byteArrayOf(), 223)
                }

                StringDecoder.decode(byteArrayOf(), 254) -> {
                    binding.ivIcon.setImageResource(R.drawable.cleanup_icon_point_win)
                    binding.tvTitle.text = StringDecoder.decode(byteArrayOf(), 204)
                    binding.tvContent.text = ByteStringDecoder.decode(byteArrayOf(), 53)
                }

                ByteStringDecoder.decode(byteArrayOf(), 237) -> {
                    // This branch reuses the same drawable as the previous one and differs only in
                    // its title and body text.
                    binding.ivIcon.setImageResource(R.drawable.cleanup_icon_point_win)
                    binding.tvTitle.text = ByteStringDecoder.decode(byteArrayOf(), 12)
                    binding.tvContent.text = StringDecoder.decode(byteArrayOf(), 226)
                }

                StringDecoder.decode(byteArrayOf(), 85) -> {
                    binding.ivIcon.setImageResource(R.drawable.cleanup_icon_point_notify)
                    binding.tvTitle.text = ByteStringDecoder.decode(byteArrayOf(), 94)
                    binding.tvContent.text = ByteStringDecoder.decode(byteArrayOf(), 233)
                }
            }

        }

        /**
         * The init block runs once per holder, so the click handler is registered once rather than
         * on every bind.
         */
        init {
            // Forward clicks on the item's button to the adapter's listener
            debouncedClicks((mBinding as CleanupItemPointBinding).btnAction) { view ->
                schedulerLazy?.let {
                    // The position is read when the tap happens, not at bind time, so the handler
                    // picks up the row's current slot after items move.
                    val position = layoutPosition
                    val item = adapter.getItems()[position] as ContentType
                    it.onItemClick(view, position, item)
                }
            }

        }
    }
}
