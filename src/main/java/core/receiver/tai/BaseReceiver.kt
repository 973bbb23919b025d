package core.receiver.tai

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log

/** Base of the app's broadcast receivers: logs each broadcast it receives; subclasses act on it. */
open class BaseReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        Log.d(javaClass.simpleName, "onReceive: ${intent?.action}")
    }
}
