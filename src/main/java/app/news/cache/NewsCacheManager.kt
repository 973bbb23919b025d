/*
 * Keeps the news of one cache state in memory and refreshes it in the background when the state
 * changes or the stored refresh time is too old. The singleton's load starts a coroutine on the IO
 * dispatcher, which runs refreshIfStale; that method fetches the tab list through cacheTab, then
 * the first tab's sessions through cache, and reports success to the callback. All three methods
 * share cacheTabIndex, which decides whether the in-memory lists can be reused.
 */
package app.news.cache

import app.log3.TaggedLogger
import app.model.Consumer
import app.storage.files.PrefsStore
import app.ui.fragment.host.EventNames
import app.ui.fragment.host.RouteRegistry
import app.ui.session.SessionInfo
import app.ui.session.StringPair
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean

class NewsCacheManager private constructor() {

    companion object {
        private val instanceLazy = lazy { NewsCacheManager() }
        val instance : NewsCacheManager by instanceLazy

        init {
            o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 11)
            oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 40)
        }
    }

    /**
     * Cache state whose tabs and sessions are held in memory; -1 matches no state, so both lists
     * are fetched again.
     */
    private var cacheTabIndex = -1
    private var cachedKey : String? = null
    private var cachedSessions : List<SessionInfo>? = null
    private var cachedTabs : List<StringPair>? = null
    /**
     * Set while refreshIfStale runs; load checks it to skip a second refresh.
     */
    private val loading = AtomicBoolean(false)

    /**
     * Returns without running the callback when a refresh is already in progress; otherwise the
     * result comes later, on the coroutine.
     */
    fun load(callback: Consumer<Boolean>?) {
        if (loading.get()) {
            TaggedLogger.info(EventNames, o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 70),
                    oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 39))
            return
        }
        GlobalScope.launch(Dispatchers.IO) {
            val success = refreshIfStale()
            // The callback runs on an IO thread, not on the caller's thread.
            callback?.accept(success)
        }
    }

    // Reloads the first tab's news when the source changed or the cached copy is older than the configured max age.
    private suspend fun refreshIfStale(): Boolean {
        TaggedLogger.info(EventNames, oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 156),
                o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 243))
        loading.set(true)
        val cacheState = NewsLoadManager.getInstance().getCacheState()
        // Milliseconds since the last stored refresh; with no stored value the default 0 makes
        // this the whole epoch time, so the first run always counts as stale.
        val lastRefresh = Date().time - PrefsStore.prefs.getLong(
                oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 166), 0)

        var cache = false

        val maxAge = RouteRegistry.Companion.config.timeoutMillis

        // Example: last refresh at 1000, now 61000, maxAge 60000 gives 60000 >= maxAge, so a
        // refresh runs even when the state is unchanged.
        if (cacheState != cacheTabIndex || lastRefresh >= maxAge) {
            // Clearing the index stops cacheTab and cache from returning the old in-memory lists.
            if (lastRefresh >= maxAge) cacheTabIndex = -1
            val tabs = cacheTab(cacheState)

            if (tabs.isNullOrEmpty()) {
                TaggedLogger.error(EventNames, oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 76),
                        o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 137))
            } else {
                val tabId = tabs[0].second
                val sessions = cache(cacheState, tabId)
                // Only a non-empty session list marks success and stores the new state and refresh
                // time; otherwise both keep their old values and false is returned.
                if (!sessions.isNullOrEmpty()) {
                    cacheTabIndex = cacheState
                    PrefsStore.put(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 166), Date().time)
                    cache = true
                }
            }

        } else {
            // State unchanged and not yet expired: nothing is loaded, the elapsed time and max age
            // are logged, and false is returned.
            val builder = StringBuilder()
            o00ooO00.o00ooOO0.o00ooO00.oO0oOo00.oO0oOo00.o0oo0o0(byteArrayOf(), 83, builder, lastRefresh)
            o00ooO00.o00ooOO0.o00ooO00.oO0oOo00.oO0oOo00.o0oo0o0(byteArrayOf(), 251, builder, maxAge)
            TaggedLogger.error(EventNames, oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 114),
                    o00ooO00.o00ooOO0.o00ooO00.oO0oOo00.oO0oOo00.oo000OoO(byteArrayOf(), 124, builder))
        }
        loading.set(false)

        TaggedLogger.info(EventNames, oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 21),
                oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 60) + cache)
        return cache
    }

    /**
     * Reuses cachedSessions when the state matches cacheTabIndex; empty or null results are
     * returned but not stored.
     */
    private suspend fun cache(cacheState: Int, key: String): List<SessionInfo>? {
        var result = if (cacheState == cacheTabIndex) cachedSessions else null
        if (result != null) {
            return result
        } else {
            result = NewsLoadManager.getInstance().loadNews(key, 1).value

            if (!result.isNullOrEmpty()) {
                cachedKey = key
                cachedSessions = result
            }

            return result
        }
    }

    /**
     * Same reuse rule as cache, for the tab list loaded with argument 0.
     */
    private suspend fun cacheTab(cacheState: Int): List<StringPair>? {
        var result = if (cacheState == cacheTabIndex) cachedTabs else null

        if (result != null) {
            return result
        } else {
            result = NewsLoadManager.getInstance().getStore().loadNewsTabs(0).value

            if (!result.isNullOrEmpty()) {
                cachedTabs = result
            }
        }

        return result
    }
}
