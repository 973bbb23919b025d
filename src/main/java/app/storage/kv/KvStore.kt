package app.storage.kv

import com.tencent.mmkv.MMKV

/**
 * Lazily created holder of the default MMKV instance.
 */
class KvStore private constructor() {
    val mmkv: MMKV

    init {
        mmkv = MMKV.defaultMMKV()
    }

    companion object {
        private val instanceHolder = lazy { KvStore() }

        fun getInstance(): KvStore {
            return instanceHolder.value
        }

    }
}
