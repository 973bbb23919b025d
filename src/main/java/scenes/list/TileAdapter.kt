package scenes.list

/** MultiType's adapter with the item-list accessors its callers use: [lib.multitype.core.MultiTypeListAdapter]. */
typealias TileAdapter = lib.multitype.core.MultiTypeListAdapter
