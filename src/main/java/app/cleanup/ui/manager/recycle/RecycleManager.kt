package app.cleanup.ui.manager.recycle

/** The recycle bin's selection: the records picked in the bin, kept by the cache repository. */
typealias RecycleManager = app.cache.repo.CacheRepository
