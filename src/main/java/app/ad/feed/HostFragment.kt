package app.ad.feed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ad.feed.view.FeedPageView
import app.base.fragment.ScenesBaseFragment

/**
 * A feed page that hosts a paged list in its refresh layout (layout feed_page_view): its listeners (the list's
 * scroll listener PageScrollListener, the row click PageItemClickListener, the ad status handler AdStatusHandler)
 * hand their events to it. A page of this kind gives its page loader, its ad tracker and what a row click does.
 */
abstract class HostFragment : ScenesBaseFragment<FeedPageView>() {

    /** Loads the list's pages: the next page, or the first one anew when [refresh] is set. */
    interface DataLoader {
        fun load(refresh: Boolean)
    }

    /** Reports the page's ad being shown and closed, by the ad's position name. */
    interface AdTracker {
        fun reportShow(position: String)
        fun reportClose(position: String)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FeedPageView =
        FeedPageView.inflate(inflater, container, false)

    abstract fun dataLoader(): DataLoader

    abstract fun adTracker(): AdTracker

    abstract fun handleItemClick(item: BaseItem, view: View)
}
