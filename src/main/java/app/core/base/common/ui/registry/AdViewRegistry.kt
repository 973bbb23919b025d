package app.core.base.common.ui.registry

import android.util.Log

/** Logs the network-time messages. */
object AdViewRegistry {
    fun log(message: String) {
        Log.d("NetworkTime", message)
    }
}
