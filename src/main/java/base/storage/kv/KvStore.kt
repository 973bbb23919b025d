package base.storage.kv

import com.tencent.mmkv.MMKV
import io.reactivex.rxjava3.core.Single
import java.util.function.Supplier

/**
 * A key-value store read off the caller's thread, over the default MMKV store.
 */
class KvStore private constructor(private val mmkv: MMKV) {

    fun getLong(key: String, defaultValue: Long): Single<Long> =
        Single.fromCallable { mmkv.decodeLong(key, defaultValue) }

    /** Stores the time under the key and answers it once it is stored. */
    fun sync(key: String, value: Long): Single<Long> =
        Single.fromCallable {
            mmkv.encode(key, value)
            value
        }

    companion object {
        private val shared by lazy { KvStore(MMKV.defaultMMKV()) }

        @JvmField
        val provider: Supplier<KvStore> = Supplier { shared }

        @JvmStatic
        fun getInstance(): KvStore = shared

        /** A key made of its parts, in order. */
        @JvmStatic
        fun buildKey(vararg parts: String): String = parts.joinToString("_")
    }
}
