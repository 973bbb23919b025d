package app.cache2

import com.tencent.mmkv.MMKV

/**
 * A wrapper around MMKV for storing and retrieving key-value data.
 */
class MmkvStore {

    /**
     * Instance of the default MMKV storage.
     */
    val mmkv: MMKV = MMKV.defaultMMKV()

    companion object {
        val instance: MmkvStore by lazy { MmkvStore() }
    }
}
