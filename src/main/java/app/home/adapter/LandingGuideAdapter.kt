/*
 * Shows guide items as rows with an image, title, description and action button, and passes clicks
 * to a listener. Each holder registers two click handlers once in init. Both look up the item at
 * the holder's current layoutPosition and pass the clicked view, the index and the item to
 * schedulerLazy.onItemClick, so the listener tells row taps from button taps by the view. bindData
 * only fills the views from the item.
 */
package app.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.modules.common.view.debouncedClicks
import cn.app.main.R.layout as ResourceIds
import app.modules.scenes.databinding.ScenesItemLandingGuideBinding
import app.scenes.guide.SceneGuideBase
import ui.binding.base.BindingListAdapter
import androidx.databinding.ViewDataBinding

class LandingGuideAdapter : BindingListAdapter<SceneGuideBase>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(ResourceIds.scenes_item_landing_guide, parent, false)
        return LandingGuideHolder(view)
    }

    inner class LandingGuideHolder(view: View) : BindingViewHolder<SceneGuideBase, ViewDataBinding>(view) {
        init {
            // 点击条目
            view.debouncedClicks { view ->
                schedulerLazy?.let {
                    // The position is read when the click happens rather than captured at bind
                    // time, so it follows the holder after items move. When schedulerLazy is null
                    // the let block is skipped and the tap does nothing.
                    val lastIndex = layoutPosition
                    val lastItem = adapter.items[lastIndex]
                    it.onItemClick(view, lastIndex, lastItem as SceneGuideBase)
                }
            }
            // 点击事件
            (binding as ScenesItemLandingGuideBinding).actionButton.debouncedClicks { view ->
                schedulerLazy?.let {
                    val lastIndex = layoutPosition
                    val lastItem = adapter.items[lastIndex]
                    it.onItemClick(view, lastIndex, lastItem as SceneGuideBase)
                }
            }
        }

        override fun bindData(cache: SceneGuideBase) {
            // Each text field calls getCacheInfo() again, while the image comes straight from
            // iconRes.
            val item = cache

            (binding as ScenesItemLandingGuideBinding).guideImage.setImageResource(item.iconRes)

            // 设置文本
            (binding as ScenesItemLandingGuideBinding).actionButton.text = item.getCacheInfo().buttonText
            (binding as ScenesItemLandingGuideBinding).titleText.text = item.getCacheInfo().title
            (binding as ScenesItemLandingGuideBinding).descriptionText.text = item.getCacheInfo().description
        }
    }
}
