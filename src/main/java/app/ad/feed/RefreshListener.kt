/*
 * Turns a swipe-to-refresh gesture into a refresh request on the fragment's view model.
 */
package app.ad.feed

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class RefreshListener(private val host: NewsFeedListFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        host.viewModel().refresh(true)
    }
}
