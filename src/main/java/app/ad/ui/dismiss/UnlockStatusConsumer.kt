package app.ad.ui.dismiss

import app.model.Consumer
import app.ad.model.AdResult
import app.startup.tasks.ConfigTags
import strings.codec.StringDecoder as EncodedStrings

class UnlockStatusConsumer(private val fragment: UnlockRedPackFragment) : Consumer<AdResult> {
    override fun accept(result: AdResult) {
        val logger = ConfigTags.secondTag
        val builder = StringBuilder()
            .append(EncodedStrings.decode(byteArrayOf(), 137))
        val bytes = byteArrayOf()
        for (index in 6 downTo 1) {
            bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
        }
        bytes[0] = (40 xor bytes[0].toInt()).toByte()
        logger.d(builder.append(String(bytes, Charsets.UTF_8)).append(':').append(result).toString())
        fragment.primaryConsumer.accept(result.status)
        when (result.status.ordinal) {
            4, 6, 7 -> fragment.finishHost()
            else -> Unit
        }
    }
}
