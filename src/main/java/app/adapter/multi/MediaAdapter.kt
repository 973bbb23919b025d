package app.adapter.multi

/** The multi-type list adapter (MultiType) under the name this package imports. */
typealias MediaAdapter = com.drakeet.multitype.MultiTypeAdapter
