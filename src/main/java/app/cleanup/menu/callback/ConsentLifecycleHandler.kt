/*
 * Connecting and disconnecting a session attach and detach RefreshFragment, and starting or
 * stopping an ad request each report a screen view through the analytics dispatcher using a
 * decoded name. The other lifecycle callbacks do nothing.
 */
package app.cleanup.menu.callback

import android.content.Context
import app.ad.request.AdRequest
import app.bootstrap.ListenerDispatcher as Analytics
import app.ui.session.SessionInfo
import strings.codec.StringDecoder as TextDecoder

class ConsentLifecycleHandler : app.ui.session.LifecycleCallbacks {
    override fun onCreate() {
    }

    override fun onConnect(
        context: Context,
        info: app.ui.session.SessionInfo
    ) {
        // Attaches with the incoming session info and a decoded label. onDisconnect undoes this
        // with RefreshFragment.detach.
        RefreshFragment.attach(
            info,
           (TextDecoder.decode(
                byteArrayOf(),
                125
            ))
        )
    }

    override fun onBind(
        context: Context,
        request: AdRequest
    ) {
    }

    override fun onStart(
        context: Context,
        request: AdRequest
    ) {
        // Undo the chained XOR encoding in place
        Analytics.onScreenView(TextDecoder.decode(byteArrayOf(), 215))
    }

    /**
     * This follows the same reporting path as onStart, differing only in the second argument
     * passed to decode.
     */
    override fun onStop(context: Context, request: AdRequest) {
        // Undo the chained XOR encoding in place
        Analytics.onScreenView(TextDecoder.decode(byteArrayOf(), 225))
    }

    override fun onResume() {
    }

    override fun setActive(active: Boolean) {
    }

    override fun onPause() {
    }

    override fun onDisconnect(context: Context, info: SessionInfo) {
        // Only the context reaches detach; the session info given to this callback is not used.
        RefreshFragment.detach(context)
    }

    override fun onDestroy() {
    }
}
