/*
 * Lazy singleton over the default MMKV store that reads one stored integer, or 0 when it is
 * absent.
 */
package app.kv

import com.tencent.mmkv.MMKV

class MmkvStore private constructor() {

    private val mmkv: MMKV = MMKV.defaultMMKV()

    fun getStoredInt(): Int = mmkv.decodeInt(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 186), 0)

    companion object StoreHolder {
        val instance by lazy { MmkvStore() }
    }
}
