package app.recycler.delegate

import androidx.recyclerview.widget.RecyclerView

/** A list row binder for items of any type (MultiType's binder, inflater form). */
typealias ItemViewDelegate = com.drakeet.multitype.ItemViewBinder<Any, RecyclerView.ViewHolder>
