package app.base.mvvm.binding

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import o00ooO00.oOoOoooo.oO0oOo00.ooo0OoO
import oOOO0O0.oOo0oooo.oOoo0oO

abstract class BindingAdapter<T> : ooo0OoO<T, RecyclerView.ViewHolder>() {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, data: T) {
        holder as BindingAdapter.BindingViewHolder<T, ViewDataBinding>
        holder.bindData(data)
        holder.binding.o00O0O0O()
    }

    abstract class BindingViewHolder<T, DB : ViewDataBinding>(view: View) :
        RecyclerView.ViewHolder(view) {
        val binding: DB = oOoo0oO.oO0oOo00<DB>(view)!!

        abstract fun bindData(data: T)
    }
}
