/*
 * When invoked, sends one analytics event whose second argument is chosen by the model's mode,
 * then passes 128 to the model's state update.
 */
package app.clean.ui

import strings.codec.StringDecoder as TextCipher
import app.ui.tracking.AnalyticsReporter
import strings.codec.StringDecoder as StringCodec

class SetModeLambda(val owner: CleanPageFragment) : () -> Unit {
    override fun invoke() {
        AnalyticsReporter.sendEvent(
        StringCodec.decode(byteArrayOf(), 201),
        when (modelOf(owner).mode) {
            2 -> StringCodec.decode(byteArrayOf(), 118)
            4 -> TextCipher.decode(byteArrayOf(), 157)
            else -> TextCipher.decode(byteArrayOf(), 89)
        }
        )
        modelOf(owner).state.update(128)
    }
}
