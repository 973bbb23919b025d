/*
 * Callback that receives the adapter, the long-pressed view and its position, and answers with a
 * Boolean.
 */
package app.ui.listener

import android.view.View

import app.ui.adapter.MediaAdapter

/**
 * Item long-click listener interface.
 */
interface ItemLongClickListener {
    fun onItemLongClick(adapter: MediaAdapter, view: View, position: Int): Boolean
}
