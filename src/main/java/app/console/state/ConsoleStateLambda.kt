/*
 * Calls the shared SessionManager's update with true, then logs the view model's event parameters
 * to AdEventLogger together with a decoded string.
 */
package app.console.state

import app.auth.session.refresh.SessionManager
import strings.codec.StringDecoder as ByteStringDecoder
import app.analytics.events.AdEventLogger

internal class ConsoleStateLambda(private val viewModel: ConsoleViewModel) : (
) -> Unit {
    override fun invoke() {
        SessionManager.instance.update(true)
        AdEventLogger.logEvent(viewModel.eventParams,
            ByteStringDecoder.decode(byteArrayOf(), 116))
    }
}
