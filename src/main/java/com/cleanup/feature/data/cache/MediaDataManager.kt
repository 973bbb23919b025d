package com.cleanup.feature.data.cache

/** The shared in-memory cache that hands the media-clean activity its data, which it clears when it ends. */
typealias MediaDataManager = app.base.util.common.memory.cache.DataCache
