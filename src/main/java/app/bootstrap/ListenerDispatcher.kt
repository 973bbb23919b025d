package app.bootstrap

import android.util.Log
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The app's analytics: hands each event and each screen view to the listeners registered with it
 * (such as TjEventTracker) and logs it.
 */
object ListenerDispatcher {

    /**
     * A listener of the app's events and screen views.
     */
    interface Logger {
        fun onEvent(event: String, params: Map<String, String>)

        fun onScreenView(screenName: String)
    }

    private const val TAG = "ListenerDispatcher"

    @JvmField
    val instance: ListenerDispatcher = this

    private val listeners = CopyOnWriteArrayList<Logger>()

    @JvmStatic
    fun getInstance(): ListenerDispatcher = this

    @JvmStatic
    fun addListener(listener: Logger) {
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    @JvmStatic
    @JvmOverloads
    fun onEvent(event: String, params: Map<*, *>? = null) {
        val values = HashMap<String, String>()
        params?.forEach { (key, value) ->
            if (key != null && value != null) {
                values[key.toString()] = value.toString()
            }
        }
        Log.d(TAG, "onEvent: $event $values")
        for (listener in listeners) {
            listener.onEvent(event, values)
        }
    }

    @JvmStatic
    fun dispatchEvent(event: String, params: Map<*, *>?) {
        onEvent(event, params)
    }

    @JvmStatic
    fun onScreenView(screenName: String) {
        Log.d(TAG, "onScreenView: $screenName")
        for (listener in listeners) {
            listener.onScreenView(screenName)
        }
    }
}
