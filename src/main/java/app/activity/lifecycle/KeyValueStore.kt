/*
 * Lazy process-wide singleton that exposes one Long stored in the default MMKV instance.
 */
package app.activity.lifecycle

import com.tencent.mmkv.MMKV
import strings.codec.StringDecoder

class KeyValueStore private constructor() {

    /**
     * The !! throws if MMKV returns no default store.
     */
    private val mmkv: MMKV = MMKV.defaultMMKV()!!

    /**
     * Reads return 0 when no value is stored.
     */
    var longValue: Long
        get() = mmkv.decodeLong(StringDecoder.decode(byteArrayOf(), 90), 0)
        set(value) {
            mmkv.encode(StringDecoder.decode(byteArrayOf(), 220), value)
        }

    companion object {
        val instance: KeyValueStore by lazy { KeyValueStore() }
    }
}
