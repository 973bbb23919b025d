package app.common.recycler

import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder

/** A list row binder (MultiType) for items of any type, nullable: the binder casts the item it is given. */
typealias BaseAdapter = ItemViewBinder<Any?, RecyclerView.ViewHolder>
