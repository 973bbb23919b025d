/*
 * Flips the item's hasMore flag on click, then passes the new flag, the adapter's item at the
 * holder's current position, and that position to clickListener.
 */
package app.cleanup.media.adapter

import android.view.View
import app.model.state.PageResult

class CheckClickListener(val hostholel: CategoryAdapter.CategoryViewHolder, val item: PageResult) : View.OnClickListener {

  override fun onClick(v: View) {
    item.hasMore = !item.hasMore
    hostholel.adapter.clickListener(item.hasMore, hostholel.adapter.adapterItems[hostholel.layoutPosition] as PageResult, hostholel.layoutPosition)
  }
}
