package app.scenes.trigger.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import app.scenes.trigger.SceneSwitch
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The receiver the home's scene registry registers once for its four scene-trigger broadcasts (their actions are
 * hidden strings). The first commit gives no reaction to them beyond the registration, so it logs what it hears and
 * whether the scene switch is on.
 */
class SceneEventReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        Log.i(TAG, "${intent?.action} switch=${SceneSwitch.instance.isEnabled()}")
    }

    companion object {
        private const val TAG = "SceneEventReceiver"

        /** Set once the receiver is registered, so that it is registered only once. */
        @JvmField
        val registered = AtomicBoolean(false)
    }
}
