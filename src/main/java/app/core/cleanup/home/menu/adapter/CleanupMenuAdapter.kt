/*
 * Displays a list of UpdateInfo menu entries as rows in a RecyclerView, each inflated from one
 * layout and bound through ScanningMenuBinding. Each row's view holder sends debounced clicks to
 * schedulerLazy along with the row's position and item. Binding first chooses a text source: the
 * ScenesManager scene registered for the item's type, or else the item's own IconItem fields. A
 * type switch then replaces the description, so it must run after the source is chosen.
 */
package app.core.cleanup.home.menu.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ui.binding.base.BindingListAdapter
import androidx.databinding.ViewDataBinding
import app.core.cleanup.home.R
import app.core.cleanup.home.databinding.ScanningMenuBinding
import cleanup.icon.model.IconItem
import app.config2.UpdateInfo
import app.core.ui.ext.debouncedClicks
import strings.codec.StringDecoder
import base.ui.image.ext.loadImage
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import strings.codec.StringDecoder as StringCipher

/**
 * 自定义菜单适配器
 */
class CleanupMenuAdapter : BindingListAdapter<UpdateInfo>() {
    /**
     * 创建 ViewHolder
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToRoot is false because the RecyclerView adds the row to the parent itself.
        return MenuViewHolder(inflater.inflate(R.layout.cleanup_item_menu_home, parent, false))
    }

    /**
     * 菜单项 ViewHolder：点击时回调条目监听，并按场景信息绑定数据
     */
    inner class MenuViewHolder(view: View) : BindingViewHolder<UpdateInfo, ViewDataBinding>(view) {

        init {
            view.debouncedClicks {
                // layoutPosition is read when the click happens, so the item passed matches the
                // row's current place in the list; if schedulerLazy is null, the click does
                // nothing.
                schedulerLazy?.onItemClick(it, layoutPosition, adapter.items[layoutPosition] as UpdateInfo)
            }
        }

        override fun bindData(data: UpdateInfo) {
            // The scene is looked up again on every bind, keyed by the item's type.
            val sceneGuide = ScenesManager.getInstance().getScene(data.type)
            if (sceneGuide == null) {
                // Only an IconItem supplies its own icon, title and description; any other item
                // without a scene sets only the title.
                if (data is IconItem) {
                    (mBinding as ScanningMenuBinding).icon.loadImage(data.icon)
                    (mBinding as ScanningMenuBinding).title.text = (data as IconItem).title
                    (mBinding as ScanningMenuBinding).description.text =
                        (data as IconItem).description

                } else {
                    (mBinding as ScanningMenuBinding).title.text = StringDecoder.decode(byteArrayOf(), 223)
                }
            } else {
                (mBinding as ScanningMenuBinding).icon.loadImage(data.icon)
                (mBinding as ScanningMenuBinding).title.text = sceneGuide.getCacheInfo().title
                (mBinding as ScanningMenuBinding)
                    .description.text = sceneGuide.getCacheInfo().description
                // refresh() is called only after the cached title and description have been copied
                // into the row.
                sceneGuide.getCacheInfo().refresh()
            }

            // 按条目类型覆盖描述文案
            when (data.type) {
                // For type 1, this text replaces any description set by either branch above.
                1 -> {
                    (mBinding as ScanningMenuBinding).description.text =
                        StringCipher.decrypt(byteArrayOf(), 212)
                }
                2 -> {
                    (mBinding as ScanningMenuBinding).description.text =
                        StringDecoder.decode(byteArrayOf(), 60)
                }
                // Types 16 and 22 are the only ones that hide the divider in this method.
                16 -> {
                    (mBinding as ScanningMenuBinding).description.text =
                        StringDecoder.decode(byteArrayOf(), 1)
                    (mBinding as ScanningMenuBinding).divider.visibility = View.GONE
                }
                22 -> {
                    (mBinding as ScanningMenuBinding).description.text =
                        StringDecoder.decode(byteArrayOf(), 169)
                    (mBinding as ScanningMenuBinding).divider.visibility = View.GONE
                }
                311 -> {
                    (mBinding as ScanningMenuBinding).description.text =
                        StringDecoder.decode(byteArrayOf(), 152)
                }

            }
        }
    }
}
