package app.ui.listener

import android.view.View

import app.ui.adapter.MediaAdapter

interface ChildLongClickListener {

    /**
     * A sub-View long-pressed event
     *
     * @param adapter base Adapter
     * @param view    sub-View
     * @param position The position in the view of the clicked view
     *
     * @return if you have handled the event, return true, or return false
     */

    fun onChildLongClick(adapter: MediaAdapter, view: View, position: Int): Boolean
}
