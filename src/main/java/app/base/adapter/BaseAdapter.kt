package app.base.adapter

import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder

/** A list item binder (MultiType) for items of any type: the binder casts the item it is given. */
abstract class BaseAdapter : ItemViewBinder<Any, RecyclerView.ViewHolder>()
