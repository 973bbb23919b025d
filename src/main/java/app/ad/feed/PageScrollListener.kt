/*
 * Reacts to each scroll of a feed list, asking the host's loader for more data once the list can
 * scroll no further down.
 */
package app.ad.feed

import androidx.recyclerview.widget.RecyclerView
import app.ad.feed.view.FeedPageView
import app.sdk.helper.ScrollHelper

class PageScrollListener(view: RecyclerView,
                         val presenter: HostFragment,
                         helper: ScrollHelper): RecyclerView.OnScrollListener() {

    override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(view, dx, dy)
        val canScrollDown = view.canScrollVertically(1)
        // At the bottom, load(false) runs on every scroll callback rather than once, so the loader
        // receives repeated calls.
        if (!canScrollDown) {
            presenter.dataLoader().load(false)
        }
        // Pull-to-refresh is only enabled while the list is at its top.
        val refreshLayout = (presenter.binding() as FeedPageView).refreshLayout
        val canScrollUp = view.canScrollVertically(-1)
        refreshLayout.isEnabled = !canScrollUp
    }
}
