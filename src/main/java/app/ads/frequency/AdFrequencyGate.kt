/*
 * Decides whether an ad slot may be served by comparing the current time with two stored
 * timestamps, and throws when either is too recent. checkFrequency reads the first timestamp
 * through TimestampStore and the second through LastShownReader. Each reader looks up a settings
 * record under the config prefix of its own lazily built PollingMonitor. The policy and key
 * classes give those monitors their timeouts, entry limits and keys.
 */
package app.ads.frequency

import strings.codec.StringDecoder as ByteDecoder
import app.common.log.Logger
import app.base.lib.data.settings.store.SettingsStore
import app.client.core.ads.gate.AdSlot
import app.ads.report.PollingMonitor
import app.auth.session.refresh.SessionManager
import strings.codec.StringDecoder as ByteStringBuilder
import strings.codec.StringDecoder as XorStrings
import strings.codec.StringDecoder
import com.tz.gg.pipe.AdsException
import kotlinx.coroutines.rx2.await
import kotlin.math.abs

object AdFrequencyGate {

    /**
     * Built on first access, which happens when TimestampStore.read asks for its config prefix.
     */
    private val placementMonitor by lazy {
        PollingMonitor(
            config = PlacementPolicy(),
            keys = PlacementKeys(),
            logger = Logger.getLogger(XorStrings.decodeString(byteArrayOf(), 94))
        )
    }

    /**
     * Built only when LastShownReader.read first needs its config prefix.
     */
    private val timeoutMonitor by lazy {
        PollingMonitor(
            config = TimeoutPolicy(),
            keys = TimeoutKeys(),
            logger = Logger.getLogger(StringDecoder.decode(byteArrayOf(), 111))
        )
    }

    private val placementQuaternaryKey: String =
        byteArrayOf().also { ByteDecoder.decode(it, 126) }.let { String(it, Charsets.UTF_8) }

    private val placementPrimaryKey: String =
        byteArrayOf().let { ByteStringBuilder.decode(it, 33, it, Charsets.UTF_8) }

    private val placementSecondaryKey: String =
        byteArrayOf().let { ByteStringBuilder.decode(it, 233, it, Charsets.UTF_8) }

    private val placementTertiaryKey: String =
        byteArrayOf().let { ByteStringBuilder.decode(it, 29, it, Charsets.UTF_8) }

    /**
     * TimestampStore writes and reads its integer count under this key.
     */
    private val timestampStoreKey: String =
        byteArrayOf().let { ByteStringBuilder.decode(it, 232, it, Charsets.UTF_8) }

    private val timeoutQuaternaryKey: String =
        byteArrayOf().let { ByteStringBuilder.decode(it, 195, it, Charsets.UTF_8) }

    private val timeoutPrimaryKey: String =
        byteArrayOf().let { ByteStringBuilder.decode(it, 71, it, Charsets.UTF_8) }

    private val timeoutSecondaryKey: String =
        byteArrayOf().let { ByteStringBuilder.decode(it, 20, it, Charsets.UTF_8) }

    private val timeoutTertiaryKey: String =
        byteArrayOf().let { ByteStringBuilder.decode(it, 223, it, Charsets.UTF_8) }

    private val timestampStore = TimestampStore()
    private val lastShownReader = LastShownReader()

    suspend fun checkFrequency(slot: AdSlot) {
        // Window in milliseconds: the remote cacheAge in seconds, or 120 when the session, config
        // or value is missing, so 120 gives 120000 ms.
        val maxAge = (SessionManager.instance.getSession()?.remoteConfig()?.cacheAge ?: 120L) * 1000L

        // A missing record reads as 0, so elapsed becomes the whole current epoch time and the
        // check passes.
        val lastReason = timestampStore.read()
        val elapsed = System.currentTimeMillis() - lastReason

        // abs also blocks a stored time up to maxAge in the future; with maxAge 120000, a record
        // 5000 ms ahead gives elapsed -5000 and throws.
        if (abs(elapsed) < maxAge) {
            val builder = StringBuilder()
                .append(XorStrings.decodeString(byteArrayOf(), 199))
                .append(slot)
                .append(XorStrings.decodeString(byteArrayOf(), 56))
            // Each byte is XOR-chained with the one before it
            throw AdsException(
                152,
                builder.append(StringDecoder.decode(byteArrayOf(), 179)).append(' ').append(maxAge).toString()
            )
        }

        // Reached only when the first check passed, and it uses the same window.
        val lastShown = lastShownReader.read()
        val timeSinceShow = System.currentTimeMillis() - lastShown

        // Both failures carry code 152, and only the message text tells them apart.
        if (abs(timeSinceShow) < maxAge) {
            val builder = StringBuilder()
                .append(StringDecoder.decode(byteArrayOf(), 131)).append(slot)
                .append(StringDecoder.decode(byteArrayOf(), 59))
            // Each byte is XOR-chained with the one before it
            throw AdsException(
                152,
                builder.append(StringDecoder.decode(byteArrayOf(), 232)).append(' ').append(maxAge).toString()
            )
        }
    }

    class TimestampStore {

        /**
         * Takes the timestamp of the settings record under the placement config's prefix, or 0
         * when that record is null.
         */
        suspend fun read(): Long = placementMonitor.config.prefix().let { p ->
            SettingsStore.instance.store().info(p).await()?.timestamp ?: 0L
        }

        /**
         * Suspends until the write finishes, then returns the count it was given.
         */
        suspend fun writeCount(count: Int): Int {
            SettingsStore.instance.store().intWriteOp(timestampStoreKey, count).await()
            return count
        }

        /**
         * Gives 0 when nothing is stored under the key.
         */
        suspend fun readCount(): Int =
            SettingsStore.instance.store().intReadOp(timestampStoreKey, 0).await()
    }

    class PlacementKeys : PollingMonitor.Keys() {
        override fun primaryKey() = placementPrimaryKey
        override fun secondaryKey() = placementSecondaryKey
        override fun tertiaryKey() = placementTertiaryKey
        override fun quaternaryKey() = placementQuaternaryKey
    }

    /**
     * Placement timeout in seconds comes from the remote placementTimeout, or 60 when unavailable,
     * with a limit of 50 entries.
     */
    class PlacementPolicy : PollingMonitor.Config() {
        override fun timeoutSeconds() =
            SessionManager.instance.getSession()?.remoteConfig()?.placementTimeout
                ?: 60L
        override fun maxEntries() = 50
        override fun prefix() = ""
    }

    class LastShownReader {
        suspend fun read(): Long = timeoutMonitor.config.prefix().let { p ->
            SettingsStore.instance.store().info(p).await()?.timestamp ?: 0L
        }
    }

    /**
     * Same as PlacementPolicy, except that the timeout comes from the remote timeoutLimit.
     */
    class TimeoutPolicy : PollingMonitor.Config() {
        override fun timeoutSeconds() =
            SessionManager.instance.getSession()?.remoteConfig()?.timeoutLimit
                ?: 60L
        override fun maxEntries() = 50
        override fun prefix() = ""
    }

    /**
     * Gives the timeout monitor its four key fields, in the same way as PlacementKeys.
     */
    class TimeoutKeys : PollingMonitor.Keys() {
        override fun primaryKey() = timeoutPrimaryKey
        override fun secondaryKey() = timeoutSecondaryKey
        override fun tertiaryKey() = timeoutTertiaryKey
        override fun quaternaryKey() = timeoutQuaternaryKey
    }
}
