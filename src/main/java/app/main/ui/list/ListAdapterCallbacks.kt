package app.main.ui.list

import android.view.View

/** The callbacks a menu list hands its rows: a click on the row at [position] holding [item]. */
class ListAdapterCallbacks {
    interface OnItemClickListener<T> {
        fun onItemClick(view: View, position: Int, item: T)
    }
}
