package app.ads.report

import app.ads.sdk.policy.report.ComponentHolder
import app.common.lib.core.data.db.ApiHolder
import kotlinx.coroutines.rx3.await

/**
 * The prefetch gate's counters (an ad gate's [ComponentHolder.BaseStore]) under its own names, in the forms the cache
 * refresher (CacheRefresher) reads and winds back: the count, the daily counter's key and the last run's time.
 */
class Source2 : ComponentHolder.BaseStore() {
    override fun primaryKey(): String = PRIMARY_KEY

    override fun secondaryKey(): String = "$PRIMARY_KEY.retries"

    override fun tertiaryKey(): String = "$PRIMARY_KEY.last"

    override fun countKey(): String = "$PRIMARY_KEY.count"

    /** The count kept now. */
    suspend fun pendingCount(): Int = getCount()

    /** Keeps [count] as the count. */
    suspend fun add(count: Int) {
        setCount(count)
    }

    /** The key of the daily counter. */
    fun counterKey(): String? = key()

    /** When the gate last let an ad through (ms); 0 when never. */
    suspend fun lastRefreshTime(): Long = getLastTime()

    /** Keeps [time] as the last run's time, as it is given. */
    suspend fun sleepUntil(time: Long) {
        ApiHolder.service().setLongAsync(tertiaryKey(), time).await()
    }

    companion object {
        const val PRIMARY_KEY = "prefetch_ad"
    }
}
