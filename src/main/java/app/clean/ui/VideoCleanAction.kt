/*
 * A no-argument callback that sends a page event labeled by the fragment model's mode and then
 * calls the model's navigator with 8.
 */
package app.clean.ui

import app.ui.tracking.AnalyticsReporter
import strings.codec.StringDecoder as StringCodec
import com.vellafen.module.cyleLor.VideoCleanFragment
import strings.codec.StringDecoder

class VideoCleanAction(val engine: VideoCleanFragment) :
    () -> Unit {
    override fun invoke() {
        AnalyticsReporter.sendPageEvent(StringDecoder.decode(byteArrayOf(), 26),
            when (engine.model().mode) {
                4 -> StringCodec.decode(byteArrayOf(), 157)
                2 -> StringDecoder.decode(byteArrayOf(), 118)
                else -> StringCodec.decode(byteArrayOf(), 89)
            })
        engine.model().navigator.of(8)
    }
}
