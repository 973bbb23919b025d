/*
 * A no-argument callback that logs an action event labeled by the model's current mode and then
 * calls the model's navigator with 4.
 */
package app.clean.ui

import app.ui.tracking.AnalyticsReporter
import strings.codec.StringDecoder as StringCodec
import strings.codec.StringDecoder

class ModeChangeAction(val engine: VideoCleanBridge) :
    () -> Unit {
    override fun invoke() {
        AnalyticsReporter.sendActionEvent(StringDecoder.decode(byteArrayOf(), 220),
            when (engine.model().mode) {
                // Modes 4 and 2 have distinct labels, and all other modes share one.
                4 -> StringCodec.decode(byteArrayOf(), 157)
                2 -> StringDecoder.decode(byteArrayOf(), 118)
                else -> StringCodec.decode(byteArrayOf(), 89)
            })
        engine.model().navigator.of(4)
    }

}
