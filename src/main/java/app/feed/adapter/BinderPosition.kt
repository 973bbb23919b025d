package app.feed.adapter

import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewDelegate

/** A row's position in the binder's adapter (MultiType 3's getPosition; NO_POSITION once it has none). */
fun ItemViewDelegate<*, *>.getPosition(holder: RecyclerView.ViewHolder): Int = holder.bindingAdapterPosition
