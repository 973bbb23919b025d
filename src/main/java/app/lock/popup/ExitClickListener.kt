/*
 * Dialog click handler that resets the lock manager's last-active state, logs an event for the
 * guide fragment, and then closes the fragment's host activity.
 */
package app.lock.popup

import android.content.DialogInterface
import app.ads.events.AdEventLogger
import app.ads.host.AdActivity
import app.startup.tasks.LockManager
import strings.codec.StringDecoder

class ExitClickListener(private val fragment: GuideFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        LockManager.instance.resetLastActive(false)
        AdEventLogger.logEvent(fragment, StringDecoder.decode(byteArrayOf(), 40))
        val activity = fragment.activity
        // The activity only finishes when it is an AdActivity; otherwise the click just resets and
        // logs.
        if (activity is AdActivity) {
            activity.finish()
            // Passing 0, 0 removes the close animation.
            activity.overridePendingTransition(0, 0)
        }
    }
}
