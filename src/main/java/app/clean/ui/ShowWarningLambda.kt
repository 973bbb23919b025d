/*
 * Maps the clean page's mode to a decoded label for mode 2, mode 4 or any other value. It sends
 * that label under the decoded event name, then logs code 256 on the model's analytics. It differs
 * from the message handler only in that logged code.
 */
package app.clean.ui

import strings.codec.StringDecoder as TextDecoder
import app.ui.tracking.AnalyticsReporter
import strings.codec.StringDecoder

class ShowWarningLambda(
    val fragment: CleanPageFragment
) : Function0<Unit> {
    override fun invoke() {
        val type = when (CleanPageFragment.modelOf(fragment).mode) {
            2 -> StringDecoder.decode(
                byteArrayOf(),
                118
            )

            4 -> TextDecoder.decode(
                byteArrayOf(),
                157
            )

            else -> TextDecoder.decode(byteArrayOf(), 89)
        }

        AnalyticsReporter.sendEvent(
            StringDecoder.decode(
                byteArrayOf(),
                201
            ), type
        )
        CleanPageFragment.modelOf(fragment).analytics.logEvent(256)
    }
}
