package ad.impl.adapter

import app.ad.cache.AdPool
import app.ad.logging.NativeAdHolder
import app.ad.request.AdParameter

/** The pool's ads by position key, as the cache loader fills them (the pool reads them under the same keys). */
val AdPool.cacheMap: MutableMap<String, MutableList<NativeAdHolder>>
    get() = adsByKey

/** The key a position's ads are pooled under: its value, as the pool looks them up. */
val AdParameter.poolKey: String
    get() = value
