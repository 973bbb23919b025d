/*
 * Base binder for multitype RecyclerView rows that use data binding. Each subclass supplies a
 * BindingViewHolder, and binding a row passes the item to bindData and then applies the bindings.
 */
package app.base.mvvm.binding

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import androidx.databinding.DataBindingUtil

abstract class BindingAdapter<T> : ItemViewBinder<T, RecyclerView.ViewHolder>() {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, data: T) {
        // The cast requires that every holder this binder creates is one of its own
        // BindingViewHolders.
        holder as BindingAdapter<T>.BindingViewHolder
        holder.bindData(data)
        holder.binding.executePendingBindings()
    }

    abstract inner class BindingViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {
        /**
         * The !! throws if the row layout is not a data-binding layout.
         */
        val binding: ViewDataBinding = DataBindingUtil.bind<ViewDataBinding>(view)!!

        abstract fun bindData(data: Any?)
    }
}
