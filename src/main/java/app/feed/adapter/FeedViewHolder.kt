/*
 * Holds the item last bound to a feed row so its click listener can report it.
 */
package app.feed.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class FeedViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var data: Any? = null
}
