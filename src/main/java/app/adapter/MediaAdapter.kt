package app.adapter

/** The list adapter that the scene headers fill: MultiType's adapter, one item binder per item class. */
typealias MediaAdapter = com.drakeet.multitype.MultiTypeAdapter
