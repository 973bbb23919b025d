/*
 * Passes a row click, with the position fixed at construction, to the adapter's listener, and does
 * nothing if no listener is set.
 */
package app.clean.manager.adapter

import android.view.View

class ItemClickListener(val adapter: AppManagerAdapter, val position: Int) :
    View.OnClickListener {

    override fun onClick(v: View) {
        adapter.listener?.onItemClick(position)
    }
}
