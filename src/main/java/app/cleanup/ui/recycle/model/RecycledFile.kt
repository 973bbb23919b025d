package app.cleanup.ui.recycle.model

/** A recycle-bin entry: the record the gallery database keeps for it. */
typealias RecycledFile = app.cache.model2.CacheRecord
