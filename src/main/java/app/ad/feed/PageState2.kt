package app.ad.feed

import app.ad.lock.news.page.AppTagFactory
import app.ads.dialog.NewsStateHolder
import app.bootstrap.ListenerDispatcher
import app.console.state.InstallDayGate
import strings.codec.StringDecoder as XorStrings
import app.base.core.support.cache.kv.PageCache
import com.tz.gg.zz.lock.empty.NewsState
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import newsfeed.PageCacheFactory
import kotlin.math.abs

class PageState2 : PageCacheFactory {

    override fun onLoadStart() {
        val start = byteArrayOf()
        XorStrings.decode(start, 89)
        ListenerDispatcher.onScreenView(String(start, Charsets.UTF_8))
        val screen = if (InstallDayGate.shouldPromptToday()) {
            byteArrayOf().also { XorStrings.decode(it, 79) }
        } else {
            byteArrayOf().also { XorStrings.decode(it, 95) }
        }
        ListenerDispatcher.onScreenView(String(screen, Charsets.UTF_8))
    }

    override fun onRequestStart(requestId: String) {
        val start = byteArrayOf()
        XorStrings.decode(start, 188)
        ListenerDispatcher.onScreenView(String(start, Charsets.UTF_8))
        val screen = if (InstallDayGate.shouldPromptToday()) {
            byteArrayOf().also { XorStrings.decode(it, 141) }
        } else {
            byteArrayOf().also { XorStrings.decode(it, 196) }
        }
        ListenerDispatcher.onScreenView(String(screen, Charsets.UTF_8))
    }

    override fun logEvent(eventData: Any?) {
        val bs = byteArrayOf()
        // Undo the chained XOR, last byte first.
        for (i in 19 downTo 1) {
            bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
        }
        bs[0] = (bs[0].toInt() xor 64).toByte()
        val eventId = String(bs, Charsets.UTF_8)
        ListenerDispatcher.dispatchEvent(eventId, eventData.toMapOrEmpty())
    }

    override fun saveTitle(title: String) {
        val message = byteArrayOf()
        // Undo the chained XOR, last byte first.
        for (i in 28 downTo 1) {
            message[i] = (message[i].toInt() xor message[i - 1].toInt()).toByte()
        }
        message[0] = (message[0].toInt() xor 16).toByte()
        AppTagFactory.createDefaultTag().log(String(message, Charsets.UTF_8))
        val screen = byteArrayOf()
        for (i in 28 downTo 1) {
            screen[i] = (screen[i].toInt() xor screen[i - 1].toInt()).toByte()
        }
        screen[0] = (screen[0].toInt() xor 16).toByte()
        ListenerDispatcher.onScreenView(String(screen, Charsets.UTF_8))
    }

    override fun logFailure(failureData: Any?) {
        val bs = byteArrayOf()
        // Undo the chained XOR, last byte first.
        for (i in 18 downTo 1) {
            bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
        }
        bs[0] = (bs[0].toInt() xor 199).toByte()
        val eventId = String(bs, Charsets.UTF_8)
        ListenerDispatcher.dispatchEvent(eventId, failureData.toMapOrEmpty())
    }

    override fun onSuccess() {
        val start = byteArrayOf()
        XorStrings.decode(start, 67)
        ListenerDispatcher.onScreenView(String(start, Charsets.UTF_8))
        GlobalScope.launch {
            val key = byteArrayOf()
            // Undo the chained XOR, last byte first.
            for (i in key.size - 1 downTo 1) {
                key[i] = (key[i].toInt() xor key[i - 1].toInt()).toByte()
            }
            key[0] = (95 xor key[0].toInt()).toByte()
            val cacheKey = String(key, Charsets.UTF_8)
            val currentTime = System.currentTimeMillis()
            val lastTime = PageCache.get(
                cacheKey,
                0L
            )
            PageCache.put(cacheKey, currentTime)

            val isDuplicate = abs(currentTime - lastTime) < 3000
            if (isDuplicate) {
                val duplicate = byteArrayOf()
                for (i in duplicate.size - 1 downTo 1) {
                    duplicate[i] = (duplicate[i].toInt() xor duplicate[i - 1].toInt()).toByte()
                }
                duplicate[0] = (duplicate[0].toInt() xor 163).toByte()
                ListenerDispatcher.onScreenView(String(duplicate, Charsets.UTF_8))
            }
        }

        val screen = if (InstallDayGate.shouldPromptToday()) {
            byteArrayOf().also { XorStrings.decode(it, 205) }
        } else {
            byteArrayOf().also { XorStrings.decode(it, 59) }
        }
        ListenerDispatcher.onScreenView(String(screen, Charsets.UTF_8))

        NewsStateHolder.updateState(NewsState.SUCCESS)
    }

    override fun onFailure() {
        NewsStateHolder.updateState(NewsState.ERROR)
    }

    override fun clearTitle() {
        val message = byteArrayOf()
        // Undo the chained XOR, last byte first.
        for (i in 26 downTo 1) {
            message[i] = (message[i].toInt() xor message[i - 1].toInt()).toByte()
        }
        message[0] = (message[0].toInt() xor 83).toByte()
        AppTagFactory.createDefaultTag().log(String(message, Charsets.UTF_8))
        val screen = byteArrayOf()
        for (i in 26 downTo 1) {
            screen[i] = (screen[i].toInt() xor screen[i - 1].toInt()).toByte()
        }
        screen[0] = (screen[0].toInt() xor 83).toByte()
        ListenerDispatcher.onScreenView(String(screen, Charsets.UTF_8))
    }
}
