package app.ad.feed

import app.data.page.cache.store.local.PageCache

/** The feed module's argument: the feed's url and its local page cache ([CacheInfo] and [FieldProvider] provide them). */
class ClickTarget(@JvmField val url: String?, @JvmField val cache: PageCache?)
