package lib.widget.recycler.adapter

import android.content.Context
import android.view.View
import androidx.appcompat.widget.refresh.XSwipeRefreshLayout

/** The list's footer row: it shows while more can load and hides once there is no more. */
class LoadStateView(context: Context) : View(context) {
    var loadState: XSwipeRefreshLayout.LoadState = XSwipeRefreshLayout.LoadState.NORMAL
        set(value) {
            field = value
            visibility = if (value == XSwipeRefreshLayout.LoadState.NO_MORE) GONE else VISIBLE
        }
}
