package app.base.adapter

import com.drakeet.multitype.MultiTypeAdapter

/** A paged list's adapter (MultiType): each loaded page's observer hands it the whole list so far. */
open class PagedDialog : MultiTypeAdapter() {

    /** Shows [list] in place of the items shown so far. */
    fun setData(list: List<Any>) {
        items = list
        notifyDataSetChanged()
    }
}
