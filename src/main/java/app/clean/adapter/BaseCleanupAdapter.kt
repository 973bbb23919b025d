package app.clean.adapter

import android.view.View

/** The clean page rows' click callback: the row's view, its position and its item. */
class BaseCleanupAdapter {
    class BaseListAdapter {
        interface OnItemClickListener {
            fun onItemClick(view: View, position: Int, item: Any?)
        }
    }
}
