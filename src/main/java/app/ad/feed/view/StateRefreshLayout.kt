package app.ad.feed.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ad.feed.R

/**
 * The feed page's pull-to-refresh layout (layout feed_page_view), which also holds the page's state views: a
 * failed first load shows its error view (layout feed_error_state, with an ad container) in it.
 */
class StateRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SwipeRefreshLayout(context, attrs) {

    /** A state view of the page: its root is added to the layout while the state is shown. */
    class StateView(@JvmField val root: View)

    /** The error state, made the first time it is asked for. */
    val errorState: StateView by lazy {
        StateView(LayoutInflater.from(context).inflate(R.layout.feed_error_state, this, false))
    }

    /** The error state under the name the observer reads its views through. */
    val errorView: StateView
        get() = errorState

    /** Takes the state views that are shown off the layout. */
    fun clearStateViews() {
        if (errorState.root.parent === this) {
            removeView(errorState.root)
        }
    }
}
