package lib.cleanup.base.binder.binding

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import lib.cleanup.base.binder.BaseItemBinder

/** Item binder whose view holders hold the data binding of their item view and bind the item through it. */
abstract class BindingItemBinder<T> : BaseItemBinder<T, BindingItemBinder.BindingViewHolder>() {

    abstract class BindingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: ViewDataBinding = DataBindingUtil.bind<ViewDataBinding>(itemView)!!

        abstract fun bindData(data: Any)
    }

    override fun onBindViewHolder(holder: BindingViewHolder, item: T) {
        holder.bindData(item as Any)
        holder.binding.executePendingBindings()
    }
}
