/*
 * Handles feed item clicks by passing the clicked item to RouteNavigator, but only when the host's
 * context is a FragmentActivity.
 */
package app.ad.feed

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.ui.navigation.RouteNavigator
import app.base.core.support.widget.host.FeedHost

class PageItemClickHandler(@JvmField val host: FeedHost) : ItemClickListener {
    override fun onItemClick(item: PageItem, drawable: View) {
        // A null context, or one that is not a FragmentActivity, returns without navigating.
        val context = host.context.takeIf { it is FragmentActivity }
            ?.let { it as FragmentActivity }
            ?: return
        RouteNavigator.navigate(context, item)
    }
}
