/*
 * Lazy singleton over default MMKV; putLong writes under one fixed decoded key, so each call
 * replaces the previous value.
 */
package app.storage.kv2

import com.tencent.mmkv.MMKV
import strings.codec.StringDecoder

/**
 * MMKV key-value storage.
 */
class MmkvStore private constructor() {

    val kv: MMKV = MMKV.defaultMMKV()

    fun putLong(value: Long) {
        kv.encode(StringDecoder.decode(byteArrayOf(), 57), value)
    }

    companion object {
        val instance: MmkvStore by lazy { MmkvStore() }
    }
}
