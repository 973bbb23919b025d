/*
 * Handles each result of the first ad slot: logs it, passes its status to the fragment's
 * primaryConsumer, and finishes the host activity when the status ordinal is 4, 6 or 7.
 */
package app.ad.ui.dismiss

import app.model.Consumer
import app.ad.model.AdResult
import app.ad.request.AdRequest
import app.startup.tasks.ConfigTags
import strings.codec.StringDecoder as EncodedStrings

class UnlockStatusConsumer(private val fragment: UnlockRedPackFragment) : Consumer<AdResult<AdRequest>> {
    override fun accept(result: AdResult<AdRequest>) {
        val logger = ConfigTags.getSecondTag()
        val builder = StringBuilder()
            .append(EncodedStrings.decode(byteArrayOf(), 137))
        logger.d(builder.append(EncodedStrings.decode(byteArrayOf(), 40)).append(':').append(result).toString())
        // Reported before finishing, so the consumer still sees the status that closes the
        // activity.
        fragment.primaryConsumer.accept(result.status)
        when (result.status.ordinal) {
            4, 6, 7 -> fragment.finishHost()
            else -> Unit
        }
    }
}
