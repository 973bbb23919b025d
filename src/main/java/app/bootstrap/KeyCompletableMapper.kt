package app.bootstrap

/** The proxy's time-key mapper (AppProxy's start) is the cache entry mapper: it stamps the time when none is stored. */
typealias KeyCompletableMapper = CacheEntryMapper
