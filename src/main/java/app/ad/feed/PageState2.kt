/*
 * Reports feed page lifecycle callbacks to ListenerDispatcher as screen views and events, using
 * identifiers produced by XorStrings.decode. onLoadStart, onRequestStart and onSuccess each report
 * one fixed view, then one of two views chosen by InstallDayGate.shouldPromptToday(). onSuccess
 * also stores its time in PageCache in the background to flag repeats, and sets NewsStateHolder to
 * SUCCESS. onFailure sets ERROR. saveTitle and clearTitle each send one decoded text to both a log
 * tag and the dispatcher.
 */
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
        // The gate is checked on every call rather than cached, so separate calls can report
        // different branches.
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
        val eventId = XorStrings.decode(byteArrayOf(), 64)
        ListenerDispatcher.dispatchEvent(eventId, eventData.toMapOrEmpty())
    }

    override fun saveTitle(title: String) {
        AppTagFactory.createDefaultTag().log(XorStrings.decode(byteArrayOf(), 16))
        ListenerDispatcher.onScreenView(XorStrings.decode(byteArrayOf(), 16))
    }

    override fun logFailure(failureData: Any?) {
        val eventId = XorStrings.decode(byteArrayOf(), 199)
        ListenerDispatcher.dispatchEvent(eventId, failureData.toMapOrEmpty())
    }

    override fun onSuccess() {
        val start = byteArrayOf()
        XorStrings.decode(start, 67)
        ListenerDispatcher.onScreenView(String(start, Charsets.UTF_8))
        // Runs detached from the caller, so the view and state update below go ahead without
        // waiting and the repeat view may arrive after them.
        GlobalScope.launch {
            val cacheKey = XorStrings.decode(byteArrayOf(), 95)
            val currentTime = System.currentTimeMillis()
            // Reads 0 when no earlier time is stored; the new time is written before the
            // comparison so the next call compares against this one.
            val lastTime = PageCache.get(
                cacheKey,
                0L
            )
            PageCache.put(cacheKey, currentTime)

            // Gaps under 3000 ms count as a repeat: last 10000 and now 12500 give 2500, a repeat.
            // On the first run last is 0, so the gap is the whole clock value and no repeat is
            // reported.
            val isDuplicate = abs(currentTime - lastTime) < 3000
            if (isDuplicate) {
                ListenerDispatcher.onScreenView(XorStrings.decode(byteArrayOf(), 163))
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

    /**
     * Only updates the state; unlike onSuccess, no screen view is reported.
     */
    override fun onFailure() {
        NewsStateHolder.updateState(NewsState.ERROR)
    }

    override fun clearTitle() {
        AppTagFactory.createDefaultTag().log(XorStrings.decode(byteArrayOf(), 83))
        ListenerDispatcher.onScreenView(XorStrings.decode(byteArrayOf(), 83))
    }
}
