/*
 * Holds one lazily created, shared wrapper around the default MMKV instance.
 */
package app.settings

import com.tencent.mmkv.MMKV

class KvStore {

    val mmkv: MMKV = MMKV.defaultMMKV()

    companion object {
        val instance: KvStore by lazy { KvStore() }
    }

} // KvStore
