package app.ui.listener

import android.view.View

import app.ui.adapter.MediaAdapter

/**
 * Sub-View click listener interface.
 */
interface ChildClickListener {

    /**
     * A sub-View has been clicked.
     *
     * @param view Child view.
     * @param position The position in the list of the clicked view.
     */
    fun onChildClick(adapter: MediaAdapter, view: View, position: Int)
}
