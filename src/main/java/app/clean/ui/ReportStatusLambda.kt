/*
 * Reports an analytics event labelled by the model's mode, where 2, 4 and any other value each map
 * to a label. It then sends message 512 to the model's handler.
 */
package app.clean.ui

import app.ui.tracking.AnalyticsReporter
import strings.codec.StringDecoder
import strings.codec.StringDecoder as StringCipher

internal class ReportStatusLambda(
    private val `$fragment`: CleanPageFragment
) : () -> Unit {
    override fun invoke() {
        val mode = `$fragment`.model.mode
        AnalyticsReporter.sendEvent(
            StringCipher.decrypt(byteArrayOf(), 201),
            when (mode) {
                2 -> StringCipher.decrypt(byteArrayOf(), 118)
                4 -> StringDecoder.decode(byteArrayOf(), 157)
                else -> StringDecoder.decode(byteArrayOf(), 89)
            }
        )
        // The message is sent after the event, for every mode.
        `$fragment`.model.handler.sendEmptyMessage(512)
    }
}
