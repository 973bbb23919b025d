package lib.multitype.core

import com.drakeet.multitype.MultiTypeAdapter

/** MultiType's list adapter, with the item list read and replaced through the accessors its callers use. */
open class MultiTypeListAdapter : MultiTypeAdapter() {

    @JvmName("itemList")
    fun getItems(): List<Any> = items

    @JvmName("replaceItems")
    fun setItems(list: List<Any>) {
        items = list
    }
}
