package app.cleanup.menu.adapter

import com.drakeet.multitype.MultiTypeAdapter

/** The list adapter's items, read by the call form the menu rows use. */
internal fun MultiTypeAdapter.getItems(): List<Any> = items
