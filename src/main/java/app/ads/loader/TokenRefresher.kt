package app.ads.loader

import app.ads.core.boot.startup.Startable
import app.startup.tasks.ConfigTags
import app.data.store.local.cache.prefs.PreferenceStore
import strings.codec.StringDecoder as DecodingAppender
import kotlin.experimental.xor
import kotlin.math.abs
import kotlin.math.max
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import strings.codec.StringDecoder

class TokenRefresher(private val label: Any) : Startable {

    private val service by lazy { ProbeLabels() }

    private val settings by lazy { ProbeSettings() }

    override fun start() {
        GlobalScope.launch {
            var retriesLeft = service.fetchRetries()

            if (retriesLeft > 0) {

                --retriesLeft

                service.pause(retriesLeft)

                ConfigTags.instance.log(
                    buildString {
                        // The message prefix is XOR-chained and decoded in place

                        append(StringDecoder.decode(byteArrayOf(), 0xb6))

                        DecodingAppender.appendDecoded(byteArrayOf(), 0xa7, this, retriesLeft)

                        append(StringDecoder.decode(byteArrayOf(), 0x68))
                        append(label)
                        append(StringDecoder.decode(byteArrayOf(), 0x72))
                    },
                )
            }

            val counterKey = service.counterKey
            if (!counterKey.isNullOrEmpty()) {
                val count = try {
                    PreferenceStore.instance.getInt(counterKey, 0).first()
                } catch (e: Exception) {
                    0
                }
                if (count > 0) {
                    PreferenceStore.instance.putInt(counterKey, count - 1)
                }
            }

            val lastTime = service.fetchTimestamp()
            val intervalMillis = (settings.intervalSeconds.toLongOrNull() ?: 0L) * 1000L
            if (lastTime > 0L && intervalMillis > 0L) {
                if (abs(System.currentTimeMillis() - lastTime) > intervalMillis) {
                    return@launch
                }
                // Move the stored time back by one interval plus a second
                val shiftedTime = max(lastTime - intervalMillis - 1000L, 0L)
                service.saveTimestamp(shiftedTime)
            }
        }
    }
}
