package app.common.cache

/** The shared in-memory cache under the name the home header imports. */
typealias DataCache = app.base.util.common.memory.cache.DataCache
