/*
 * Callback that receives the clicked BaseItem together with the View that was clicked.
 */
package app.ad.feed

import android.view.View

interface ItemClickListener {
    fun onItemClick(item: BaseItem, view: View)
}
