package app.gallery.preview.recycle.data

/** A recycle-bin entry: the record the gallery database keeps for it. */
typealias RecycledItem = app.cache.model2.CacheRecord
