package androidx.appcompat.widget.refresh

import android.content.Context
import android.util.AttributeSet
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import lib.widget.recycler.adapter.ItemBinder

/** A pull-to-refresh layout that also keeps the list's load-more state and its load listener. */
class XSwipeRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SwipeRefreshLayout(context, attrs) {

    enum class LoadState { NORMAL, NO_MORE }

    var loadState: LoadState = LoadState.NORMAL
    private var loadListener: ItemBinder? = null

    fun setOnLoadListener(listener: ItemBinder?) {
        loadListener = listener
    }

    val refreshing: Boolean get() = isRefreshing
}
