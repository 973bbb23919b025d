/*
 * Callback that receives the adapter, the clicked view and its position when an item is clicked.
 */
package app.ui.listener

import android.view.View

import app.ui.adapter.MediaAdapter

/**
 * Item click listener interface.
 */
interface ItemClickListener {

    fun onItemClick(adapter: MediaAdapter, view: View, position: Int)
}
