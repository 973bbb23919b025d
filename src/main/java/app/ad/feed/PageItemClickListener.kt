/*
 * Forwards each feed item click, with its view, unchanged to the host fragment's handleItemClick.
 */
package app.ad.feed

import android.view.View
import app.ad.feed.adapter.ItemClickListener

class PageItemClickListener(val presenter: HostFragment):
    ItemClickListener {

    override fun onItemClick(item: BaseItem, view: View) {
        presenter.handleItemClick(item, view)
    }
}
