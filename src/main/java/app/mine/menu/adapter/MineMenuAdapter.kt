/*
 * Shows Track items as rows of a menu list, each with either a Lottie animation or a static
 * drawable. The adapter inflates the row layout, and the view holder binds the item and forwards
 * debounced clicks to the adapter's optional listener. The item's type picks the icon, and each
 * show method hides the other view.
 */
package app.mine.menu.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ui.binding.base.BindingListAdapter as BaseListAdapter
import androidx.databinding.ViewDataBinding
import app.mine.R
import app.mine.databinding.MineItemMenuBinding
import app.model.playlist.Track
import app.route.util.debouncedClicks
import strings.codec.StringDecoder as ByteStringDecoder
import strings.codec.StringDecoder as TextDecoder

/**
 * 个人中心菜单item_mine adapter
 *
 * 基于🚀 [BaseListAdapter] 构建
 */
class MineMenuAdapter : BaseListAdapter<Track>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, group: ViewGroup): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself and the parent only
        // supplies layout params.
        return MineMenuViewHolder(inflater.inflate(R.layout.mine_item_menu, group, false))
    }

    /**
     * 事件处理和数据绑定都在 ViewHolder
     */
    inner class MineMenuViewHolder(itemView: View) : BindingViewHolder<Track, ViewDataBinding>(itemView) {
        init {
            itemView.debouncedClicks {
                // The item is looked up at click time by layoutPosition rather than captured at
                // bind, and a null listener makes the click do nothing.
                onItemClickListener?.onItemClick(it, layoutPosition, adapter.items[layoutPosition] as Track)
            }
        }

        override fun bindData(data: Track) {
            (binding as MineItemMenuBinding).bindItem(data)
            // A type outside 0 to 5 matches no branch, so a recycled row keeps the visibility and
            // icon from its previous item.
            when (data.type) {
                // Types 0 and 2 play an animation, and each decoded pair is passed as animation
                // file first, then image folder.
                0 -> showLottieAnimation(ByteStringDecoder.decode(byteArrayOf(), 127), ByteStringDecoder.decode(byteArrayOf(), 164))
                // Types 1, 3, 4 and 5 show a fixed drawable instead of an animation.
                1 -> showIcon(R.drawable.mine_icon_lottery_card)
                2 -> showLottieAnimation(TextDecoder.decode(byteArrayOf(), 121), ByteStringDecoder.decode(byteArrayOf(), 15))
                3 -> showIcon(R.drawable.mine_icon_phrase)
                4 -> showIcon(R.drawable.mine_icon_setting)
                5 -> showIcon(R.drawable.mine_icon_about)
            }
        }

        /**
         * 设置lottie动画
         *
         * @param name 动画文件
         * @param imgsPath 动画图片目录
         */
        fun showLottieAnimation(name: String, imgsPath: String) {
            (binding as MineItemMenuBinding).iconImage.visibility = View.GONE
            (binding as MineItemMenuBinding).lottieView.visibility = View.VISIBLE
            (binding as MineItemMenuBinding).lottieView.setImageAssetsFolder(imgsPath)
            (binding as MineItemMenuBinding).lottieView.setAnimation(name)
        }

        /**
         * This mirrors showLottieAnimation, and each method sets both views' visibility so a
         * recycled row never shows both.
         */
        fun showIcon(drawableId: Int) {
            (binding as MineItemMenuBinding).lottieView.visibility = View.GONE
            (binding as MineItemMenuBinding).iconImage.visibility = View.VISIBLE
            (binding as MineItemMenuBinding).iconImage.setImageResource(drawableId)
        }
    }
}
