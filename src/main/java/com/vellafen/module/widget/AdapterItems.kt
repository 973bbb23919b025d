package com.vellafen.module.widget

import com.drakeet.multitype.MultiTypeAdapter

/** The items of the list adapter that an item binder is registered with. */
internal fun MultiTypeAdapter.getItems(): List<Any> = items
