/*
 * Callback through which feed adapters report a tapped row's item and view.
 */
package app.feed.adapter

import android.view.View
import app.ad.feed.BaseItem

interface ItemClickListener {
    fun onItemClick(item: BaseItem, view: View)
}
