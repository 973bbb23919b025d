package app.cache

import com.tencent.mmkv.MMKV

/**
 * Lazily created holder of the default MMKV instance.
 */

class CacheStore private constructor() {
    val kv: MMKV
    companion object {
        val store: Lazy<CacheStore> = lazy { CacheStore() }
    }

    init {
        kv = MMKV.defaultMMKV()
    }
}
