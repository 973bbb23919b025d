package app.sort.popup

import com.drakeet.multitype.MultiTypeAdapter

/** The popup list adapter's items, read by the call form its click listener uses. */
internal fun MultiTypeAdapter.getItems(): List<Any> = items
