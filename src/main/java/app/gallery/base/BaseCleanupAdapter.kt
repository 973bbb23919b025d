package app.gallery.base

import android.view.View

/** The gallery rows' click callback: the row's view, its position and its item (none when the row has none). */
class BaseCleanupAdapter {
    class BaseListAdapter {
        interface OnItemClickListener {
            fun onItemClick(view: View, position: Int, item: Any?)
        }
    }
}
