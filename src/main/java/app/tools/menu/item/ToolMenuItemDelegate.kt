/*
 * Shows a tools menu as a list of IconItem tiles. onCreateViewHolder inflates one row layout and
 * wraps it in ToolMenuItemHolder, whose bindData loads the item's image, then picks a title and a
 * background color from the item's type code. Taps pass through debouncedClicks to schedulerLazy's
 * onItemClick. The flashlight tile also reads TorchController.torchEnabled, but only while the row
 * is being bound.
 */
package app.tools.menu.item

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.cleanup.main.R
import app.cleanup.main.databinding.ToolMenuItemBinding
import cleanup.icon.model.IconItem
import app.tools.menu.torch.TorchController
import app.cleanup.route.util.debouncedClicks
import ui.binding.base.BindingListAdapter
import strings.codec.StringDecoder as ByteDecoder
import androidx.databinding.ViewDataBinding
import media.image.load.ext.loadImage
import strings.codec.StringDecoder as TextDecoder

class ToolMenuItemDelegate : BindingListAdapter<IconItem>() {

    /**
     * The click listener is set once in init, so it looks up the item by layoutPosition when
     * tapped instead of keeping the bound data; a recycled holder therefore reports whatever row
     * it shows now.
     */
    inner class ToolMenuItemHolder(itemView: View) : BindingViewHolder<Any, ViewDataBinding>(itemView) {
        init {
            // Because schedulerLazy is called with ?., a tap does nothing while it is null.
            itemView.debouncedClicks { view ->
                schedulerLazy?.onItemClick(
                    view,
                    layoutPosition,
                    this@ToolMenuItemDelegate.adapter.items[layoutPosition] as IconItem
                )
            }
        }

        override fun bindData(data: Any) {
            // Both this cast and the binding cast below throw ClassCastException if the adapter
            // ever feeds this holder another data or binding type.
            val bean = data as IconItem
            with(mBinding as ToolMenuItemBinding) {
                ivIcon.loadImage(bean.image)
                // Codes 111 to 811, in steps of 100, each have their own title and color; any
                // other code, such as 900, uses the else branch.
                when (bean.type) {
                    111 -> {
                        tvTitle.text = ByteDecoder.decode(byteArrayOf(), 137)
                        // Color.parseColor throws IllegalArgumentException unless the decoded text
                        // is a color form it accepts, such as "#RRGGBB", so every color string
                        // here must decode to one.
                        ivBg.setBackgroundColor(Color.parseColor(ByteDecoder.decode(byteArrayOf(), 137)))
                    }

                    211 -> {
                        tvTitle.text = ByteDecoder.decode(byteArrayOf(), 123)
                        ivBg.setBackgroundColor(Color.parseColor(ByteDecoder.decode(byteArrayOf(), 3)))
                    }

                    311 -> {
                        tvTitle.text = ByteDecoder.decode(byteArrayOf(), 6)
                        ivBg.setBackgroundColor(Color.parseColor(TextDecoder.decode(byteArrayOf(), 36)))
                    }

                    411 -> {
                        tvTitle.text = ByteDecoder.decode(byteArrayOf(), 16)
                        ivBg.setBackgroundColor(Color.parseColor(TextDecoder.decode(byteArrayOf(), 113)))
                    }

                    511 -> {
                        tvTitle.text = ByteDecoder.decode(byteArrayOf(), 45)
                        ivBg.setBackgroundColor(Color.parseColor(ByteDecoder.decode(byteArrayOf(), 28)))
                        // flashlight tile: show the closed icon while the torch is disabled
                        if (TorchController.torchEnabled) {
                            ivIcon.loadImage(bean.image)
                        } else {
                            ivIcon.loadImage(R.drawable.cleanup_icon_tools_flashlight_close)
                        }
                    }

                    611 -> {
                        tvTitle.text = TextDecoder.decode(byteArrayOf(), 189)
                        ivBg.setBackgroundColor(Color.parseColor(ByteDecoder.decode(byteArrayOf(), 61)))
                    }

                    711 -> {
                        tvTitle.text = ByteDecoder.decode(byteArrayOf(), 146)
                        ivBg.setBackgroundColor(Color.parseColor(TextDecoder.decode(byteArrayOf(), 134)))
                    }

                    811 -> {
                        tvTitle.text = ByteDecoder.decode(byteArrayOf(), 139)
                        ivBg.setBackgroundColor(Color.parseColor(TextDecoder.decode(byteArrayOf(), 35)))
                    }

                    else -> {
                        // Fallback title and color for unrecognized type codes.
                        tvTitle.text = TextDecoder.decode(byteArrayOf(), 38)
                        ivBg.setBackgroundColor(Color.parseColor(TextDecoder.decode(byteArrayOf(), 44)))
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        group: ViewGroup
    ): RecyclerView.ViewHolder {
        // The row is inflated with group as parent but not attached, because RecyclerView adds it
        // itself; passing group still lets the layout's root params be read.
        return ToolMenuItemHolder(
            inflater.inflate(
                R.layout.cleanupx_tools_item_menu,
                group,
                false
            )
        )
    }
}
