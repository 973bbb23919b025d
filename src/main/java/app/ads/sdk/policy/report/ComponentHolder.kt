/*
 * Decides whether a reporting step may run, using settings from a CacheSettings and counters kept
 * by a Store, both passed to the constructor. check picks checkTimed, which needs a minimum
 * interval since the last recorded run, or checkCounted, which needs a minimum call count and then
 * lets only some retries through. checkAge and checkDaily add an age test on a timestamp and a
 * per-day cap. When shouldReport is false, the checks write back higher counters and a new run
 * time, so each call changes later results. report raises the counter under the same key that
 * checkDaily looks up.
 */
package app.ads.sdk.policy.report

import app.bootstrap.AppProxy
import app.auth.session.refresh.SessionManager
import app.common.lib.core.data.db.ApiHolder
import app.common.lib.core.data.db.SettingsRecord
import app.common.log.Logger
import strings.codec.StringDecoder as TextAppender
import strings.codec.StringDecoder as TextDecoder
import java.util.Calendar
import kotlin.math.abs
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import strings.codec.StringDecoder

class ComponentHolder(
    val schedulerLazy: CacheSettings,
    val store: Store,
    val logger: Logger
) {

    interface CacheSettings {
        fun cacheKey(): String
        fun rawValue(): String
        fun maxAgeSeconds(): Long
        fun limit(): Int
        fun window(): Pair<Int, Int>
    }

    /**
     * cacheKey sorts rawValue into one of three results and keeps the cacheable ones in
     * cacheEntry, so it works them out again only when rawValue changes.
     */
    abstract class DownloadServiceHolder : CacheSettings {
        val cacheEntry = CacheEntry()

        open override fun cacheKey(): String {
            val currentValue = rawValue()
            if (currentValue == cacheEntry.key) {
                return cacheEntry.value
            }
            val resolved = when {
                // A '#' anywhere wins over the numeric test, so "5#" resolves here.
                currentValue.indexOf('#') != -1 -> StringDecoder.decode(byteArrayOf(), 213)
                // Only text that parses as a Long above zero lands here; "0", "-3" or other text
                // falls to else.
                currentValue.toLongOrNull()?.let { it > 0 } == true -> StringDecoder.decode(byteArrayOf(), 123)
                // this result is not cached
                else -> return StringDecoder.decode(byteArrayOf(), 157)
            }
            cacheEntry.key = currentValue
            cacheEntry.value = resolved
            return resolved
        }

        override fun maxAgeSeconds(): Long {
            // Falls back to 60 seconds when there is no session or remote config.
            return SessionManager.instance.getSession()?.remoteConfig()?.cacheAgeSeconds() ?: 60L
        }

        override fun window(): Pair<Int, Int> {
            // The first two parts become start and interval; an empty value or fewer than two
            // parts gives (0, 0), and a part that does not parse becomes 0.
            val window = rawValue().takeIf { it.isNotEmpty() }?.split(*charArrayOf())
            if (window == null || window.size < 2) return Pair(0, 0)
            val start = window[0].toIntOrNull() ?: 0
            val interval = window[1].toIntOrNull() ?: 0
            return Pair(start, interval)
        }

        class CacheEntry {
            var key: String = ""
            var value: String = TextDecoder.decode(byteArrayOf(), 225)
        }
    }

    interface Store {
        fun key(): String
        suspend fun getCount(): Int
        suspend fun setCount(value: Int): Int
        suspend fun getRetries(): Int
        suspend fun setRetries(value: Int): Int
        suspend fun getLastTime(): Long
        suspend fun setLastRun(value: Long): Long
    }

    /**
     * Count, retries and last run time each live under their own key; when a key is empty, the
     * getter returns 0 and the setter writes nothing and returns 0.
     */
    abstract class BaseStore : Store {
        abstract fun primaryKey(): String
        abstract fun secondaryKey(): String
        abstract fun tertiaryKey(): String
        abstract fun countKey(): String

        open override fun key(): String = primaryKey()

        open override suspend fun setCount(value: Int): Int {
            return if (countKey().isEmpty()) 0 else {
                ApiHolder.setInt(countKey(), value)
                value
            }
        }

        open override suspend fun getCount(): Int {
            return if (countKey().isEmpty()) 0 else ApiHolder.getInt(countKey(), 0)
        }

        open override suspend fun setRetries(value: Int): Int {
            return setCountValue(value)
        }

        open override suspend fun getRetries(): Int {
            return if (secondaryKey().isEmpty()) 0 else {
                ApiHolder.getInt(secondaryKey(), 0)
            }
        }

        open override suspend fun setLastRun(value: Long): Long {
            return saveTime(value)
        }

        open override suspend fun getLastTime(): Long {
            return readValue()
        }

        private suspend fun setCountValue(count: Int): Int {
            return if (secondaryKey().isEmpty()) 0 else {
                ApiHolder.service().setIntAsync(secondaryKey(), count).await()
                count
            }
        }

        private suspend fun readValue(): Long {
            return if (tertiaryKey().isEmpty()) 0L else {
                ApiHolder.service().getLongAsync(tertiaryKey(), 0L).await()
            }
        }

        private suspend fun saveTime(time: Long): Long {
            // A time of 0 or less means now, which is how setLastRun(0L) in checkTimed stamps the
            // current time; the stored value is returned.
            val value = if (time <= 0L) System.currentTimeMillis() else time
            return if (tertiaryKey().isEmpty()) 0L else {
                ApiHolder.service().setLongAsync(tertiaryKey(), value).await()
                value
            }
        }
    }

    suspend fun check(shouldReport: Boolean): Boolean {
        // The timed check runs only when cacheKey() equals this decoded constant; any other
        // result, including the uncached fallback, uses the counted check.
        return if (schedulerLazy.cacheKey() == StringDecoder.decode(byteArrayOf(), 90)) {
            checkTimed(shouldReport)
        } else {
            checkCounted(shouldReport)
        }
    }

    suspend fun checkAge(): Boolean {
        val maxAge = schedulerLazy.maxAgeSeconds()
        // A limit of zero or less turns the age test off and lets the call pass.
        if (maxAge <= 0L) {
            logger.error(StringDecoder.decode(byteArrayOf(), 237))
            return true
        } else {
            // current() gives a millisecond timestamp, turned into whole seconds of age; aged 90 s
            // against a 60 s limit gives 90 > 60 and passes, while 30 s fails, and any error from
            // the source also passes.
            return AppProxy.AdSettings.current()
                .map {
                    val diff = abs(System.currentTimeMillis() - it) / 1000L
                    if (diff > maxAge) {
                        true
                    } else {
                        logger.error(TextDecoder.decode(byteArrayOf(), 236) + maxAge + TextDecoder.decode(byteArrayOf(), 83) + diff + "")
                        false
                    }
                }
                .onErrorReturnItem(true)
                .await()
        }
    }

    suspend fun checkCounted(shouldReport: Boolean): Boolean {
        val window = schedulerLazy.window()
        val min = window.first
        val limit = window.second
        // count is read before the increment, so the test uses the value from before this call;
        // with min 3, the calls seeing count 0, 1 and 2 fail.
        val count = store.getCount()
        if (!shouldReport) {
            store.setCount(count + 1)
        }
        val retries = store.getRetries()
        val builder = StringBuilder()
        builder.append(min)
        TextAppender.appendInt(byteArrayOf(), 155, builder, limit)
        TextAppender.appendInt(byteArrayOf(), 110, builder, count)
        logger.info(builder.append(TextDecoder.decode(byteArrayOf(), 206)).append(retries).append(']').toString())
        // Returning here skips the retry increment, so retries only grow once the minimum count is
        // reached.
        if (count < min) {
            logger.warn(StringBuilder().append(StringDecoder.decode(byteArrayOf(), 155)).append(' ').append(min).append(':').append(count).toString())
            return false
        }
        if (!shouldReport) {
            // retries is also the value from before the increment; with limit 2, retries 0 passes,
            // 1 and 2 are turned away and 3 passes, while a limit of 0 or less lets every call
            // through.
            store.setRetries(retries + 1)
        }
        // only every (limit + 1)-th retry passes
        if (limit > 0 && retries % (limit + 1) != 0) {
            logger.warn(StringBuilder().append(StringDecoder.decode(byteArrayOf(), 7)).append(' ').append(limit).append(':').append(retries).toString())
            return false
        }
        return true
    }

    suspend fun checkTimed(shouldReport: Boolean): Boolean {
        // rawValue is read as seconds and turned into milliseconds, so "30" becomes 30000; text
        // that is not a number gives 0, so diff < window never holds and the call passes.
        val window = (schedulerLazy.rawValue().toLongOrNull() ?: 0L) * 1000L
        val count = store.getCount()
        if (!shouldReport) {
            store.setCount(count + 1)
        }
        val lastTime = store.getLastTime()
        // abs makes a last time in the future count the same as one in the past; a stored 0 makes
        // diff the full current epoch time.
        val diff = abs(System.currentTimeMillis() - lastTime)
        // A rejection leaves retries and the last run time as they were, so the window still
        // counts from the last run that passed.
        return if (diff < window) {
            val builder = StringBuilder()
            // the message prefix is stored xor-chained and decoded in place
            builder.append(StringDecoder.decode(byteArrayOf(), 110))
            TextAppender.appendLong(byteArrayOf(), 175, builder, diff)
            logger.warn(builder.append(TextDecoder.decode(byteArrayOf(), 206)).append(window).append(']').toString())
            false
        } else {
            val retries = store.getRetries()
            if (!shouldReport) {
                store.setRetries(retries + 1)
            }
            if (!shouldReport) {
                // Passing 0 makes saveTime store the current time, which starts a new window.
                store.setLastRun(0L)
            }
            val builder = StringBuilder()
            builder.append(StringDecoder.decode(byteArrayOf(), 212))
            TextAppender.appendLong(byteArrayOf(), 22, builder, diff)
            TextAppender.appendLong(byteArrayOf(), 112, builder, window)
            TextAppender.appendInt(byteArrayOf(), 96, builder, count)
            logger.info(builder.append(StringDecoder.decode(byteArrayOf(), 40)).append(retries).append(']').toString())
            true
        }
    }

    suspend fun checkDaily(): Boolean {
        val limit = schedulerLazy.limit()
        if (limit <= 0) {
            return true
        }
        val key = store.key()
        if (key.isEmpty()) {
            return true
        }
        // With no record for the key, the default SettingsRecord is used, and a record whose
        // version is 0 counts as 0.
        val settings = ApiHolder.service().forKey(key).first(SettingsRecord("")).await()
        val count = if (settings.version == 0L) 0 else settings.count
        // Reaching the limit still passes: with limit 5, counts up to 5 pass and 6 goes on to the
        // day test.
        if (count <= limit) {
            val builder = StringBuilder()
            logger.info(builder.append(StringDecoder.decode(byteArrayOf(), 244)).append(' ').append(count).append(TextDecoder.decode(byteArrayOf(), 244)).append(limit).toString())
            return true
        }
        val lastUpdated = settings.lastUpdated
        // A lastUpdated under 1000 ms counts as never set and passes.
        if (lastUpdated < 1000L) {
            return true
        }
        val lastCalendar = Calendar.getInstance()
        val now = Calendar.getInstance()
        // Despite the names, lastCalendar holds the current time and now holds lastUpdated.
        lastCalendar.timeInMillis = System.currentTimeMillis()
        now.timeInMillis = lastUpdated
        // a new day of the year resets the counter in the background
        return if (lastCalendar.get(6) != now.get(6)) {
            // The reset runs in GlobalScope and is not awaited, so this call returns true before
            // the counter is cleared.
            GlobalScope.launch {
                ApiHolder.service().setIntAsync(key, 0).await()
                logger.info(StringDecoder.decode(byteArrayOf(), 138))
            }
            true
        } else {
            logger.info(StringBuilder().append(StringDecoder.decode(byteArrayOf(), 244)).append(' ').append(count).append(StringDecoder.decode(byteArrayOf(), 241)).append(limit).toString())
            false
        }
    }

    suspend fun report(shouldReport: Boolean) {
        val key = store.key()
        // With shouldReport true the counter is set to 1 whatever it held; otherwise the stored
        // value, or 0 when missing, goes up by one.
        val count = if (shouldReport) 0 else ApiHolder.service().getIntAsync(key, 0).await()
        ApiHolder.service().setIntAsync(key, count + 1).await()
    }
}
