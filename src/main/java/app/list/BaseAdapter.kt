package app.list

import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder

/** A list row binder (MultiType) for items of one type, over a plain view holder. */
typealias BaseAdapter<T> = ItemViewBinder<T, RecyclerView.ViewHolder>
