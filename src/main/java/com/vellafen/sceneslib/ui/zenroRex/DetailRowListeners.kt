package com.vellafen.sceneslib.ui.zenroRex

import android.view.View
import app.clean.base.ui.adapter.OnItemClickListener
import ui.binding.BaseListAdapter
import ui.binding.base.BindingListAdapter

/** A typed row click listener in the form the binders report clicks to. */
private class TypedItemClickListener<T>(val typed: OnItemClickListener<T>) : BaseListAdapter.OnItemClickListener {
    @Suppress("UNCHECKED_CAST")
    override fun onItemClick(view: View, position: Int, item: Any) = typed.onItemClick(view, position, item as T)
}

/** The rows' typed click listener, under the name the detail page sets it by: it receives the binder's clicks. */
@Suppress("UNCHECKED_CAST")
var <T> BindingListAdapter<T>.listener: OnItemClickListener<T>?
    get() = (onItemClickListener as? TypedItemClickListener<T>)?.typed
    set(value) {
        onItemClickListener = value?.let { TypedItemClickListener(it) }
    }
