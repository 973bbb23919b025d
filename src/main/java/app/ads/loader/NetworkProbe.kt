/*
 * Provides a lazily built PollingMonitor and a clock-skew check. The four label fields are set
 * when the object initializes, before the monitor can exist, and ProbeLabels reads them. runProbe
 * returns true when the session limit is unset, the fetch fails, or the fetched time is too far
 * from the local clock.
 */
package app.ads.loader

import app.ads.report.PollingMonitor
import app.auth.session.refresh.SessionManager
import app.bootstrap.AppProxy
import app.startup.tasks.ConfigTags
import strings.codec.StringDecoder as ByteStringBuilder
import strings.codec.StringDecoder as XorStrings
import kotlin.math.absoluteValue
import kotlinx.coroutines.rx3.await
import strings.codec.StringDecoder

object NetworkProbe {
    @JvmField
    val lazyProbe: Lazy<PollingMonitor> = lazy {
        // Built on first read of probe or lazyProbe.value, so session settings and tags are read
        // then, not at object load.
        PollingMonitor(ProbeSettings(), ProbeLabels(), ConfigTags.instance.thirdTag)
    }

    val probe: PollingMonitor by lazyProbe

    @JvmField
    val primaryLabel: String = String(byteArrayOf().also { XorStrings.decode(it, 127) }, Charsets.UTF_8)

    @JvmField
    val secondaryLabel: String = byteArrayOf().let { ByteStringBuilder.build(it, 149, it, Charsets.UTF_8) }

    @JvmField
    val tertiaryLabel: String = XorStrings.storedString()

    @JvmField
    val quaternaryLabel: String = byteArrayOf().let { ByteStringBuilder.build(it, 233, it, Charsets.UTF_8) }

    suspend fun isOffline(): Boolean = !probe.isOnline()

    suspend fun runProbe(): Boolean {
        // A missing session, config or field gives -1, so unset and zero limits both take the
        // early path.
        val cfgSecs = SessionManager.instance.session?.config?.maxTimeSkewSeconds ?: -1L
        if (cfgSecs <= 0) {
            // Chained XOR: each byte is XORed with the one before it, the first one with a fixed key
            ConfigTags.instance.thirdTag.log(StringDecoder.decode(byteArrayOf(), 118))
            // With no positive limit no comparison is made, and true is returned.
            return true
        }
        // true when the fetched timestamp is further from the local clock than the allowed seconds
        val checked = AppProxy.fetchTimestamp()
            .map { timestamp: Long ->
                val secondsOff = (System.currentTimeMillis() - timestamp).absoluteValue / 1000L
                // Integer division truncates: 3,500 ms apart gives 3 seconds, which with a limit
                // of 3 is not over it.
                val offline = secondsOff > cfgSecs
                if (!offline) {
                    ConfigTags.instance.thirdTag.log(buildString {
                        // Chained XOR, decoded the same way as above
                        append(StringDecoder.decode(byteArrayOf(), 143))
                        append(StringDecoder.decode(byteArrayOf(), 187))
                        append(cfgSecs)
                        append(StringDecoder.decode(byteArrayOf(), 17))
                        append(secondsOff)
                        append(']')
                    })
                }
                offline
            }
            .onErrorReturnItem(true)
        // Any error while fetching or mapping has become true before this suspends for the result.
        return checked.await()
    }
}
