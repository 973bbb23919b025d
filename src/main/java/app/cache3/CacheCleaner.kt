/*
 * Clears the permission callback on every scene instance held by the scenes manager, either
 * unconditionally or when a stored verification time is over four hours old. Both paths end in
 * clearAll.
 */
package app.cache3

import android.util.Log
import app.cache2.MmkvStore
import app.scenes.guide.SceneGuideBase
import strings.codec.StringDecoder
import com.vellafen.sceneslib.manager.scenes.ScenesManager

class CacheCleaner {
    companion object {
        // 单例实例
        val instanceLazy = lazy { CacheCleaner() }
        val instance: CacheCleaner get() = instanceLazy.value

        // Decoded once when the class loads; the result is not kept
        init {
            StringDecoder.decode(byteArrayOf(), 98)
        }

    }


    fun clearAll() {
        val currentInstances = ScenesManager.instance.allInstances

        Log.d(
            StringDecoder.decode(byteArrayOf(), 168),
            StringDecoder.decode(byteArrayOf(), 8) + currentInstances.size
        )

        // Each value is cast to SceneGuideBase, so a value of any other type throws
        // ClassCastException.
        currentInstances.forEach {
            (it.value as SceneGuideBase).setPermissionCallback(null)
        }
    }

    fun clearIfExpired(isVerified: Boolean) {
        if (isVerified) {
            var verifyTime = MmkvStore.instance.mmkv
                .decodeLong(StringDecoder.decode(byteArrayOf(), 231), 0L)


            // Four hours is 14,400,000 ms. A missing timestamp reads as 0, so the elapsed time is
            // the whole epoch time and the clear runs.
            if (System.currentTimeMillis() - verifyTime > 4 * 60 * 60 * 1000L) {
                clearAll()
            }
        } else {
            clearAll()
        }
    }
}
