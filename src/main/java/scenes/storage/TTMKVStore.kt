package scenes.storage

import com.tencent.mmkv.MMKV

/**
 * Stored strings of the scene pages, in the MMKV store of the given id (the default store when none).
 */
class TTMKVStore(id: String?) {

    private val mmkv: MMKV = if (id == null) MMKV.defaultMMKV() else MMKV.mmkvWithID(id)

    fun get(key: String): Any? = mmkv.decodeString(key, null)

    fun put(key: String, value: String) {
        mmkv.encode(key, value)
    }

    companion object {
        @JvmField
        var instance: TTMKVStore? = null
    }
}
