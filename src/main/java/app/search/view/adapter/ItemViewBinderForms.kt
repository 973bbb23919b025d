package app.search.view.adapter

import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder

/** A row's position in its adapter, as MultiType's binders gave it before 4.x (the search keys' binder asks for it). */
fun ItemViewBinder<*, *>.getPosition(holder: RecyclerView.ViewHolder): Int = holder.adapterPosition
