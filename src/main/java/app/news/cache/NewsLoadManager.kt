/*
 * Fetches a page of news sessions from one of two stores chosen by the current route's state, and
 * caches first-page results. getStore is re-evaluated on every call, so each use reads the route
 * state afresh.
 */
package app.news.cache

import ads.cpu.feed.CpuAdFeed
import ads.cpu.feed.News360Repository
import strings.codec.StringDecoder as ByteDecoder
import app.log3.TaggedLogger
import app.model.Result2
import app.news.util.source.ComponentHolder
import app.ui.fragment.host.EventNames
import app.ui.fragment.host.RouteRegistry
import app.ui.session.SessionInfo
import strings.codec.StringDecoder

class NewsLoadManager private constructor() {
    companion object {
        init {
            ByteDecoder.decode(byteArrayOf(), 101)
            StringDecoder.decode(byteArrayOf(), 154)
        }
        /**
         * The default lazy mode is synchronized, so every getInstance call shares one instance.
         */
        private val instance = lazy { NewsLoadManager() }
        fun getInstance(): NewsLoadManager = instance.value
    }

    fun getCacheState(): Int {
        // With no current route the state is 0, which selects the default repository.
        return RouteRegistry.getInstance().getCurrent()?.getState() ?: 0
    }

    // State 1 selects the CPU ad feed, anything else the default repository.
    fun getStore(): ComponentHolder = if (getCacheState() == 1)
        CpuAdFeed.sharedInstance
    else
        News360Repository.instanceHolder.value

    suspend fun loadNews(query: String?, page: Int): Result2<List<SessionInfo>?> {
        val result = if (query != null) getStore().loadPage(query, page) else getStore().loadDefaultPage(page)
        // A null query falls back to a fixed decoded key for caching.
        val key = query ?: StringDecoder.decode(byteArrayOf(), 238)
        // Only the first page is written to the cache.
        if (page == 1) {
            // The value may be null and is passed on unchanged; whatever cachePages returns is
            // appended to the log message.
            val saved = getStore().cachePages(key, result.value)
            TaggedLogger.info(EventNames, ByteDecoder.decode(byteArrayOf(), 90), StringDecoder.decode(byteArrayOf(), 40) + saved)
        }
        return result
    }
}
