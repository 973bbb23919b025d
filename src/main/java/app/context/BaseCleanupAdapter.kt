package app.context

import android.view.View

/** The sort popup's row callback: the chosen row's view, its position and its item. */
class BaseCleanupAdapter {
    class BaseListAdapter {
        interface OnItemClickListener {
            fun onItemChosen(view: View, position: Int, item: Any)
        }
    }
}
