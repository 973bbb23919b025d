/*
 * Shows ConfigParcel menu rows, each filled from the guide that ScenesManager returns for the
 * entry's type. The holder wires a debounced click that passes the row's position and item to
 * schedulerLazy. bindData copies the icon, title and description onto the views.
 */
package app.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.di.AppComponentHolder as AppComponents
import strings.codec.StringDecoder as ResourceAccess
import strings.codec.StringDecoder
import ui.binding.base.BindingListAdapter
import androidx.databinding.ViewDataBinding
import cn.app.main.R.layout as ResourceIds
import app.home.cleanup.databinding.SceneMenuViews
import app.config2.ConfigParcel
import app.home.util.view.debouncedClicks
import com.vellafen.sceneslib.manager.scenes.ScenesManager

class SceneMenuAdapter : BindingListAdapter<ConfigParcel>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(ResourceIds.scenes_item_menu_jump, parent, false)
        return SceneMenuViewHolder(view)
    }

    inner class SceneMenuViewHolder(view: View) : BindingListAdapter.BindingViewHolder<Any, ViewDataBinding>(view) {
        init {
            // The position is read at click time, so a reused row reports the entry it currently
            // shows; nothing is sent while schedulerLazy is null.
            view.debouncedClicks {
                schedulerLazy?.also {
                    val position = layoutPosition
                    val data = adapter.items[position] as ConfigParcel
                    it.onItemClick(view, position, data)
                }
            }
        }

        override fun bindData(any: Any) {
            any as ConfigParcel
            with(binding as SceneMenuViews) {
                bind(any)
                val guide = ScenesManager.getInstance().getGuide(any.type)
                if (guide == null) {
                    // Without a guide only the name is set, and the icon, description and margin
                    // keep the values the row last had.
                    nameView.text = StringDecoder.decode(byteArrayOf(), 141)
                } else {
                    iconView.setImageResource(any.iconRes)
                    nameView.text = guide.getCacheInfo().title
                    descView.text = guide.getCacheInfo().desc

                    val margeLP = container.layoutParams as RecyclerView.LayoutParams

                    // Only the first menu item gets an 8dp top margin
                    var margin = 0
                    // Every other row is reset to 0, so a recycled first row does not keep its
                    // margin.
                    if (adapterItems?.filterIsInstance(ConfigParcel::class.java)?.firstOrNull() == any)
                        // 8dp becomes pixels with rounding: at density 2.75, 8 × 2.75 + 0.5 =
                        // 22.5, truncated to 22 px.
                        margin = (ResourceAccess.displayMetrics(byteArrayOf(), 214, AppComponents.baseAppComponent.context().resources).density * 8f + 0.5f).toInt()
                    margeLP.topMargin = margin
                }
            }

        }
    }
}
