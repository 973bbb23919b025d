/*
 * Stores and reads one integer in the default MMKV instance under a single decoded key, through
 * one lazily created shared KvStore.
 */
package app.kv2

import strings.codec.StringDecoder
import com.tencent.mmkv.MMKV
import kotlin.experimental.xor

// 实现singleton
class KvStore {
    companion object {
        val instance: KvStore by lazy(KvStoreInitializer)
    }

    private val mmkv: MMKV = MMKV.defaultMMKV()

    // 执行写函数
    fun putInt(value: Int) {
        mmkv.encode(StringDecoder.decode(byteArrayOf(), 0xDE), value)
    }

    // 执行读函数
    fun getInt(): Int {
        // Returns 0 when nothing has been stored under the key yet.
        return mmkv.decodeInt(StringDecoder.decode(byteArrayOf(), 0xDE), 0)
    }

    private object KvStoreInitializer : (() -> KvStore) {
        override fun invoke(): KvStore = KvStore()
    }
}
