package app.ads.report

import app.common.log.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.InetSocketAddress
import java.net.Socket

/**
 * Watches one polled condition under its [config] and the store [keys] it is kept under, logging to [logger]. For the
 * network probe ([Settings] with a host) it tells whether the host answers within the configured timeout.
 */
class PollingMonitor(val config: Config, val keys: Keys, val logger: Logger.Printer) {

    /** How often and how long the condition is polled; [prefix] goes before the store keys. */
    abstract class Config {
        abstract fun timeoutSeconds(): Long
        abstract fun maxEntries(): Int
        abstract fun prefix(): String
    }

    /** The probe's settings: the host to reach and the timeout in seconds. */
    abstract class Settings : Config() {
        abstract val host: String
        abstract val timeout: Int

        override fun timeoutSeconds(): Long = timeout.toLong()
        override fun maxEntries(): Int = 1
        override fun prefix(): String = host
    }

    /** The four store keys the monitor keeps its state under. */
    abstract class Keys {
        abstract fun primaryKey(): String
        abstract fun secondaryKey(): String
        abstract fun tertiaryKey(): String
        abstract fun quaternaryKey(): String
    }

    /** The probe's keys, given as labels. */
    abstract class Labels : Keys() {
        abstract val primaryLabel: String
        abstract val secondaryLabel: String
        abstract val tertiaryLabel: String
        abstract val quaternaryLabel: String

        override fun primaryKey(): String = primaryLabel
        override fun secondaryKey(): String = secondaryLabel
        override fun tertiaryKey(): String = tertiaryLabel
        override fun quaternaryKey(): String = quaternaryLabel
    }

    /** The counter and expiry time a cache janitor keeps. */
    interface Scheduler {
        suspend fun readCount(): Int
        suspend fun writeCount(count: Int)
        suspend fun miniAppId(): String?
        suspend fun lastExpireTime(): Long
        suspend fun updateExpireTime(time: Long)
    }

    /** A cache janitor's settings: its timeout in seconds, as text. */
    interface CacheSettings {
        fun timeoutSeconds(): String
    }

    /** True when the probe's host accepts a connection within the timeout; true when no host is set. */
    suspend fun isOnline(): Boolean {
        val settings = config as? Settings ?: return true
        val host = settings.host
        if (host.isEmpty()) return true
        return withContext(Dispatchers.IO) {
            try {
                Socket().use { it.connect(InetSocketAddress(host, 80), (settings.timeoutSeconds() * 1000).toInt()) }
                true
            } catch (e: Exception) {
                logger.log("probe $host failed: ${e.message}")
                false
            }
        }
    }
}
