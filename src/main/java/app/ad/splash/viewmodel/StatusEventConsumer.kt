package app.ad.splash.viewmodel

import app.bootstrap.ListenerDispatcher
import app.startup.tasks.ConfigTags
import app.ad.model.AdResult
import app.model.Consumer
import strings.codec.StringDecoder as ByteDecoder
import strings.codec.StringDecoder as KeyedDecoder
import strings.codec.StringDecoder

/**
 * Listens to AdResult events, logs them, dispatches status-specific events to ListenerDispatcher,
 * and forwards the status to a subsequent consumer.
 *
 * @param tag        label included in the log line for this listener instance
 * @param nextConsumer the consumer to notify with the status after processing
 */
class StatusEventConsumer<T>(
    private val statusProvider: AdViewModel,
    private val tag: String,
    private val nextConsumer: Consumer<Any?>
) : Consumer<Any?> {

    override fun accept(event: Any?) {
        val result = event as AdResult<*>

        val labelBytes = byteArrayOf()
        ByteDecoder.decode(labelBytes, 10)
        ConfigTags.instance.secondTag.log(
            "${AdViewModel.TAG} " + String(labelBytes, Charsets.UTF_8) +
                    tag + StringDecoder.decode(byteArrayOf(), 106) +
                    result
        )

        when (result.status.ordinal) {
            3 -> {
                val bytes = byteArrayOf()
                ListenerDispatcher.dispatchEvent(
                    KeyedDecoder.decode(bytes, 92, bytes, Charsets.UTF_8),
                    statusProvider.paramsMap
                )
            }
            4 -> {
                val bytes = byteArrayOf()
                ListenerDispatcher.dispatchEvent(
                    KeyedDecoder.decode(bytes, 165, bytes, Charsets.UTF_8),
                    statusProvider.paramsMap
                )
            }
            6 -> {
                val bytes = byteArrayOf()
                ListenerDispatcher.dispatchEvent(
                    KeyedDecoder.decode(bytes, 170, bytes, Charsets.UTF_8),
                    statusProvider.paramsMap
                )
            }
            7 -> {
                val bytes = byteArrayOf()
                ListenerDispatcher.dispatchEvent(
                    KeyedDecoder.decode(bytes, 245, bytes, Charsets.UTF_8),
                    statusProvider.buildReportParams(result.message)
                )
            }
            else -> { /* no event dispatched for other statuses */ }
        }

        nextConsumer.accept(result.status)
    }
}
