/*
 * Lists KeyValue entries as rows built from the Wi-Fi device detail layout, with each row's title
 * showing the entry's value.
 */
package app.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ui.binding.base.BindingListAdapter
import androidx.databinding.ViewDataBinding
import cn.app.main.R.layout as ResourceIds
import app.home.feature.databinding.WifiDetailBinding
import app.config2.KeyValue

class WifiDetailAdapter : BindingListAdapter<KeyValue>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val contentView = inflater.inflate(ResourceIds.scenes_item_wifi_device_detail, parent, false)
        return WifiDetailHolder(contentView)
    }

    inner class WifiDetailHolder(itemView: View) : BindingViewHolder<KeyValue, ViewDataBinding>(itemView) {

        /**
         * Only the value is written to the row; the cast requires that the inflated layout
         * produces a WifiDetailBinding.
         */
        override fun bindData(item: KeyValue) {
            (binding as WifiDetailBinding).title.text = item.value
        }
    }
}
