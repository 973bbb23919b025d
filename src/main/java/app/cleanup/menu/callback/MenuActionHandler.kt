/*
 * Reports session and ad lifecycle callbacks as screen-view events through ListenerDispatcher,
 * each with its own decoded name. Connect sends an event with the session info to ErrorReporter,
 * and disconnect shows an info dialog on the given activity. Start also hides the host display
 * when the activity implements DisplayHost. Stop, destroy and resume do nothing.
 */
package app.cleanup.menu.callback

import android.content.Context

import app.bootstrap.ListenerDispatcher
import app.common.host.DisplayHost
import app.ad.request.AdRequest
import app.ui.session.LifecycleCallbacks
import app.ui.session.SessionInfo
import strings.codec.StringDecoder as StringCodec

class MenuActionHandler : LifecycleCallbacks {
    override fun setActive(isActive: Boolean) {
        // Only activation is reported, and deactivation sends nothing.
        if (isActive) {
            ListenerDispatcher.onScreenView(StringCodec.decode(byteArrayOf(), 67))
        }
    }

    override fun onPause() {
        ListenerDispatcher.onScreenView(StringCodec.decode(byteArrayOf(), 89))
    }

    override fun onConnect(activity: Context, sessionInfo: SessionInfo) {
        ErrorReporter.reportEvent(sessionInfo, StringCodec.decode(byteArrayOf(), 49))
    }

    override fun onDisconnect(activity: Context, sessionInfo: SessionInfo) {
        ErrorReporter.showInfoDialog(activity)
    }

    override fun onCreate() {
        ListenerDispatcher.onScreenView(StringCodec.decode(byteArrayOf(), 188))
    }

    override fun onBind(activity: Context, adRequest: AdRequest) {
        ListenerDispatcher.onScreenView(StringCodec.decode(byteArrayOf(), 199))
    }

    override fun onStart(activity: Context, adRequest: AdRequest) {
        ListenerDispatcher.onScreenView(StringCodec.decode(byteArrayOf(), 64))
        // A context that is not a DisplayHost only gets the screen-view event.
        if (activity is DisplayHost) {
            activity.setShowing(false)
        }
    }

    override fun onStop(activity: Context, adRequest: AdRequest) {}
    
    override fun onDestroy() {}
    override fun onResume() {}
}
