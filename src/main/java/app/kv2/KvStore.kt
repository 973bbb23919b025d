package app.kv2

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
        val byteArray = byteArrayOf()
        for (i in 8 downTo 1) {
            byteArray[i] = byteArray[i].xor(byteArray[i - 1])
        }

        byteArray[0] = byteArray[0].xor(0xDE.toByte())
        mmkv.encode(String(byteArray, Charsets.UTF_8), value)
    }

    // 执行读函数
    fun getInt(): Int {
        val byteArray = byteArrayOf()
        for (i in 8 downTo 1) {
            byteArray[i] = byteArray[i].xor(byteArray[i - 1])
        }

        byteArray[0] = byteArray[0].xor(0xDE.toByte())
        return mmkv.decodeInt(String(byteArray, Charsets.UTF_8), 0)
    }

    private object KvStoreInitializer : (() -> KvStore) {
        override fun invoke(): KvStore = KvStore()
    }
}
