package app.bootstrap.config

import java.util.concurrent.CopyOnWriteArrayList

/** The app proxy's config: refreshed at start-up and on each config message; tells its listeners when it is loaded. */
class ConfigManager private constructor() {

    /** Told each time the config is (re)loaded. */
    interface Listener {
        fun onConfigLoaded()
    }

    private val listeners = CopyOnWriteArrayList<Listener>()

    @Volatile
    private var loaded = false

    fun refresh() {
        loaded = true
        listeners.forEach { it.onConfigLoaded() }
    }

    fun addListener(listener: Listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    fun isLoaded(): Boolean = loaded

    companion object {
        /** The message topic that asks for a config refresh. */
        const val TOPIC = "config"

        @JvmStatic
        val instance: ConfigManager by lazy { ConfigManager() }
    }
}
