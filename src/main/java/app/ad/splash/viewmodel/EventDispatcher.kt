/*
 * Logs each ad result together with the event name, then dispatches a named analytics event for
 * four status ordinals (3, 4, 6 and 7) and finally hands the result's status to the next consumer.
 * For ordinals 3, 4 and 6 the parameters come from the view model's params map, while ordinal 7
 * builds report params from the result's message.
 */
package app.ad.splash.viewmodel

import app.ad.model.AdResult
import app.bootstrap.ListenerDispatcher as Analytics
import app.model.Consumer
import app.startup.tasks.ConfigTags
import strings.codec.StringDecoder as ByteStringBuilder
import strings.codec.StringDecoder as ByteDecoder
import strings.codec.StringDecoder as XorStrings

class EventDispatcher<T>(
    private val viewModel: AdViewModel,
    private val event: String,
    private val next: Consumer<Any?>
) : Consumer<Any?> {

    override fun accept(input: Any?) {
        // The cast throws for null or for any input that is not an AdResult, so in that case
        // nothing is logged and the next consumer is never called.
        val result = input as AdResult<*>
        val logger = ConfigTags.getSecondTag()
        val prefixBytes = byteArrayOf()
        ByteDecoder.decodeInPlace(prefixBytes, 45)
        logger.log("${AdViewModel.TAG} ${String(prefixBytes, Charsets.UTF_8)}$event${XorStrings.decode(byteArrayOf(), 98)}$result")
        // Branches on the status enum's position, so reordering that enum's constants changes
        // which event fires.
        when (result.status.ordinal) {
            3 -> {
                val nameBytes = byteArrayOf()
                Analytics.dispatchEvent(ByteStringBuilder.build(nameBytes, 83, nameBytes, Charsets.UTF_8), viewModel.getParamsMap())
            }
            4 -> {
                val nameBytes = byteArrayOf()
                Analytics.dispatchEvent(ByteStringBuilder.build(nameBytes, 33, nameBytes, Charsets.UTF_8), viewModel.getParamsMap())
            }
            6 -> {
                val nameBytes = byteArrayOf()
                Analytics.dispatchEvent(ByteStringBuilder.build(nameBytes, 111, nameBytes, Charsets.UTF_8), viewModel.getParamsMap())
            }
            7 -> {
                val nameBytes = byteArrayOf()
                Analytics.dispatchEvent(ByteStringBuilder.build(nameBytes, 147, nameBytes, Charsets.UTF_8), viewModel.buildReportParams(result.message))
            }
        }
        // Runs after any dispatch and for every status, including ordinals with no branch, so the
        // chain always continues for each valid result.
        next.accept(result.status)
    }

}
