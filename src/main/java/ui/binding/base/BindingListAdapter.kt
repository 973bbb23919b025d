/*
 * Adapts a list to RecyclerView rows whose views are bound through data binding. Each holder wraps
 * its item view's binding and fills it in bindData, and onBindViewHolder then calls
 * executePendingBindings so the values show at once.
 */
package ui.binding.base

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import ui.binding.BaseListAdapter

abstract class BindingListAdapter<T> : BaseListAdapter<T, RecyclerView.ViewHolder>() {
    abstract class BindingViewHolder<T, DB : ViewDataBinding>(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val mBinding: DB = DataBindingUtil.bind<DB>(itemView)!!
        val binding: DB
            get() = mBinding
        abstract fun bindData(item: T)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: T) {
        val binding = holder as BindingViewHolder<T, ViewDataBinding>
        binding.bindData(item)
        binding.mBinding.executePendingBindings()
    }
}
