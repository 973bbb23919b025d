/*
 * Renders each UpdateInfo entry of the home menu into the cleanup_item_menu_home_plus layout and
 * reports taps to the adapter's item click listener. When binding, the scenes manager's cached
 * info for the item's type supplies the title and description. Without that info, an IconItem
 * supplies its own text, and any other entry gets only a decoded title. Types 25 and 26 then
 * replace the description with fixed decoded text.
 */
package app.cleanup.menu.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.config2.UpdateInfo
import app.home.R
import app.home.databinding.CleanupItemMenuHomePlusBinding
import app.route.util.ViewClicks
import cleanup.icon.model.IconItem
import strings.codec.StringDecoder as ByteStringDecoder
import strings.codec.StringDecoder
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import ui.binding.base.BindingListAdapter
import androidx.databinding.ViewDataBinding

class HomeMenuAdapter : BindingListAdapter<UpdateInfo>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val itemView = inflater.inflate(R.layout.cleanup_item_menu_home_plus, parent, false)
        return HomeMenuViewHolder(itemView)
    }


    /**
     * The click handler is attached once per holder in init. At tap time it looks the item up by
     * the holder's current layout position, so a recycled holder reports the entry it shows now.
     */
    inner class HomeMenuViewHolder(view:View) : BindingViewHolder<Any, ViewDataBinding>(view) {
        init {
            ViewClicks.debouncedClicks(view) {
                val listener = onItemClickListener
                // Taps are ignored while no listener is set.
                if (listener != null) {
                    val position = layoutPosition
                    val item = adapter.getItems()[position]
                    listener.onItemClick(it, position, item as UpdateInfo)
                }
            }
        }

        override fun bindData(data: Any) {
            val item = data as UpdateInfo;
            val scenesMKitInfo = ScenesManager.getInstance().getScenesInfo(item.type)
            // A null result means no scene info exists for this type, so the text comes from the
            // item itself.
            if (scenesMKitInfo == null) {
                if (data is IconItem) {
                    (binding as CleanupItemMenuHomePlusBinding).icon.setImageResource(item.retryCount)
                    (binding as CleanupItemMenuHomePlusBinding).title.text = data.title
                    (binding as CleanupItemMenuHomePlusBinding).description.text = data.description
                } else {
                    (binding as CleanupItemMenuHomePlusBinding).title.text = ByteStringDecoder.decode(byteArrayOf(), 143)
                }
            } else {
                (binding as CleanupItemMenuHomePlusBinding).icon.setImageResource(item.retryCount)
                (binding as CleanupItemMenuHomePlusBinding).title.text = scenesMKitInfo.getCacheInfo().title
                (binding as CleanupItemMenuHomePlusBinding).description.text = scenesMKitInfo.getCacheInfo().description
                val icon = scenesMKitInfo.getCacheInfo().extra
            }
            // Some item types show a fixed description instead
            when (item.type) {
                // This runs after both branches above, so for these two types the fixed text
                // replaces any description taken from scene info or from an IconItem.
                25 -> {
                    (binding as CleanupItemMenuHomePlusBinding).description.text = StringDecoder.decode(byteArrayOf(), 114)
                }
                26 -> {
                    (binding as CleanupItemMenuHomePlusBinding).description.text = StringDecoder.decode(byteArrayOf(), 194)
                }
            }
        }

    }
}
