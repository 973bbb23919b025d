package common.adapter

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/** A list row over the data binding of its item view; the row binds its item at a position (the search keys' rows). */
abstract class BindingViewHolder(binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
    abstract fun bindItem(item: Any, position: Int)
}
