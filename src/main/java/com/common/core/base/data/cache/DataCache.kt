package com.common.core.base.data.cache

/** The shared in-memory cache under the name the media-clean page imports. */
typealias DataCache = app.base.util.common.memory.cache.DataCache
