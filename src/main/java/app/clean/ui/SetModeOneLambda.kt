/*
 * When invoked, sends a page event whose second argument is chosen by the fragment model's mode,
 * then passes 1 to the model's state update.
 */
package app.clean.ui

import strings.codec.StringDecoder as TextCipher
import app.ui.tracking.AnalyticsReporter
import com.vellafen.module.cyleLor.VideoCleanFragment
import strings.codec.StringDecoder as StringCodec

class SetModeOneLambda(val fragment: VideoCleanFragment) : () -> Unit {
    override fun invoke() {
        AnalyticsReporter.sendPageEvent(
            StringCodec.decode(byteArrayOf(), 25), when (modelOf(fragment).mode) {
                2 -> StringCodec.decode(byteArrayOf(), 118)
                4 -> TextCipher.decode(byteArrayOf(), 157)
                else -> TextCipher.decode(byteArrayOf(), 89)
            }
        )
        modelOf(fragment).state.update(1)
    }
}
