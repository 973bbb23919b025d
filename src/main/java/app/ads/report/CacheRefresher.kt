/*
 * Launches a coroutine on GlobalScope each time refresh() is called, so the caller never waits for
 * it. First it lowers the pending count by one and logs a debug line naming placementId, but only
 * when the count is positive. Next, if a counter key exists, it lowers that stored int preference
 * when it is above zero. Last, when both the label-derived duration and the last refresh time are
 * positive and the duration has not yet passed, it hands a computed time to sleepUntil. Both
 * holders are lazy and are built on the first refresh.
 */
package app.ads.report

import kotlin.math.max
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import sdk.ads.core.api.task.Refreshable
import app.startup.tasks.ConfigTags
import app.data.store.local.cache.prefs.PreferenceStore as KeyValueStore
import strings.codec.StringDecoder as TextAppender
import strings.codec.StringDecoder as ByteStringDecoder
import strings.codec.StringDecoder

internal class CacheRefresher(val placementId: Any) : Refreshable {

    /**
     * Built on first use, so the session config is not read until refresh runs.
     */
    private val configHolder by lazy { PrefetchConfig() }
    private val cacheHolder by lazy { Source2() }

    override fun refresh() {
        GlobalScope.launch {
            val store = cacheHolder
            val localCount = store.pendingCount()

            // A count of zero or less is left alone, so it never goes negative here.
            if (localCount > 0) {
                val localCount1 = localCount - 1
                store.add(localCount1)

                val builder = StringBuilder()
                // Decode the embedded message in place
                builder.append(StringDecoder.decode(byteArrayOf(), 182))
                TextAppender.appendDecoded(byteArrayOf(), 30, builder, localCount1)

                ConfigTags.instance.createDefaultTag()
                    .debug(
                        builder.append(StringDecoder.decode(byteArrayOf(), 250))
                            .append(placementId)
                            .append(ByteStringDecoder.decode(byteArrayOf(), 249))
                            .toString()
                    )
            }

            val counterKey = store.counterKey()
            if (!counterKey.isNullOrEmpty()) {
                // A failed read counts as 0, which skips the decrement below.
                val sessionCount: Int = try {
                    KeyValueStore.instance.intPrefs().observeInt(counterKey, 0).first() as Int
                } catch (e: Exception) {
                    0
                }
                if (sessionCount > 0) {
                    KeyValueStore.instance.intPrefs().putInt(counterKey, sessionCount - 1)
                }
            }

            val lastRefresh = store.lastRefreshTime()
            // The label holds seconds, for example "30" gives 30000 ms; a blank or non-numeric
            // label gives 0, which skips the timing step.
            val durationMs = (configHolder.getLabel().toLongOrNull() ?: 0L) * 1000L

            if (lastRefresh > 0L && durationMs > 0L) {
                // Once more than the duration has passed since the last refresh, the coroutine
                // stops without calling sleepUntil.
                if (java.lang.Math.abs(System.currentTimeMillis() - lastRefresh) > durationMs) {
                    return@launch
                }
                // With lastRefresh 100000 and duration 30000 this passes 69000; a result below
                // zero is clamped to 0.
                store.sleepUntil(max(lastRefresh - durationMs - 1000L, 0L))
            }
        }
    }


}
