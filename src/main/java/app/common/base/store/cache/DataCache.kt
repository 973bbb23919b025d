package app.common.base.store.cache

/** The shared in-memory cache under the name the media-clean item handler imports. */
typealias DataCache = app.base.util.common.memory.cache.DataCache
