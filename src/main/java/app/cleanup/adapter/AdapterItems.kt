package app.cleanup.adapter

import com.drakeet.multitype.MultiTypeAdapter

/** The list adapter's items, read by the call form its item holders use. */
fun MultiTypeAdapter.getItems(): List<Any> = items
