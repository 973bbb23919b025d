/*
 * Handles a dialog button press: resets the lock manager's last-active state, logs an ad event for
 * the host, then finishes the host's activity if it is an AdActivity.
 */
package app.ads.dialog

import android.content.DialogInterface
import app.startup.tasks.LockManager
import app.host.ads.base.page.activity.AdActivity
import app.stats.tracking.events.report.util.AdEventLogger
import strings.codec.StringDecoder as StringCodec

class ActivityCloseListener(
    val host: EmptyScreenFragment
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        LockManager.instance.resetLastActive(false)

        AdEventLogger.logEvent(host, StringCodec.decode(byteArrayOf(), 98))

        (host.activity as? AdActivity)?.let { activity ->
            activity.finish()
            // Zero for both animations means no exit transition is shown.
            activity.overridePendingTransition(0, 0)
        }
    }
}
