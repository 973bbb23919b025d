/*
 * Displays hotword items in a MultiType list and sends taps to a Consumer. onCreateViewHolder
 * inflates a data-binding row, and onBindViewHolder hands the item to the holder's bind. bind
 * stores the item in the binding and registers the holder as the click listener. onClick later
 * reads that stored item back.
 */
package app.search.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import app.R
import app.databinding.ItemSearchKeysBinding
import app.model.Consumer

import common.adapter.BindingViewHolder

import com.drakeet.multitype.ItemViewBinder

class SearchKeysAdapter(val onKeyClick: Consumer<HotwordItem>) :
    ItemViewBinder<HotwordItem, SearchKeysAdapter.SearchKeyViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): SearchKeyViewHolder {
        val binding = DataBindingUtil.inflate<ItemSearchKeysBinding>(
            inflater,
            R.layout.dazibao__item_search_keys,
            parent,
            false
        )
        return SearchKeyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SearchKeyViewHolder, item: HotwordItem) {
        getPosition(holder)
        holder.bind(item)
    }

    /**
     * ViewHolder binding a single hotword to [ItemSearchKeysBinding]
     */
    inner class SearchKeyViewHolder(private val binding: ItemSearchKeysBinding) :
        BindingViewHolder(binding), View.OnClickListener {

        fun bind(item: HotwordItem) {
            binding.setItem(item)
            // The holder itself is the listener, so a recycled row reports its latest bound item.
            binding.keyView.setOnClickListener(this)
            // Applies the new item immediately rather than on the next frame.
            binding.executePendingBindings()
        }

        /**
         * Throws ClassCastException for anything that is not a HotwordItem.
         */
        override fun bindItem(item: Any, position: Int) {
            bind(item as HotwordItem)
        }

        /**
         * Taps before any item is bound reach no callback.
         */
        override fun onClick(v: View) {
            // Retrieve the hotword item for callback to the click listener
            binding.item?.let { item ->
                onKeyClick.accept(item)
            }
        }
    }
}
