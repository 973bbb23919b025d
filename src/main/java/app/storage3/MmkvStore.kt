/*
 * Singleton wrapper over the default MMKV instance that stores splash-ad flags and numbers under
 * encoded keys. The instance is built lazily on the first getInstance call, so MMKV must already
 * be initialized by then.
 */
package app.storage3

import strings.codec.StringDecoder
import strings.codec.StringDecoder as TextDecoder
import com.tencent.mmkv.MMKV

class MmkvStore private constructor() {
    
    companion object {
        private val lazyInstance by lazy { MmkvStore() }
        fun getInstance(): MmkvStore = lazyInstance
    }
    
    val mmkv: MMKV = MMKV.defaultMMKV()
    
    fun isSplashAdShown(): Boolean {
        // False when the key was never written.
        return mmkv.decodeBool(StringDecoder.decode(byteArrayOf(), 32), false)
    }
    
    fun setSplashAdTime(time: Long) {
        mmkv.encode(TextDecoder.decode(byteArrayOf(), 226), time)
    }
    
    fun getSplashAdTime(): Long {
        // Zero when nothing was stored.
        return mmkv.decodeLong(StringDecoder.decode(byteArrayOf(), 17), 0L)
    }

    fun setSplashAdCount(count: Long) {
        mmkv.encode(TextDecoder.decode(byteArrayOf(), 253), count)
    }
    
    fun setSplashAdInterval(interval: Long) {
        mmkv.encode(TextDecoder.decode(byteArrayOf(), 173), interval)
    }
    
    fun getSplashAdInterval(): Long {
        // Zero when no interval was stored.
        return mmkv.decodeLong(TextDecoder.decode(byteArrayOf(), 165), 0L)
    }
}
