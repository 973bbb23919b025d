/*
 * Singleton that holds shared routing settings, a keyed table of LifecycleCallbacks and an
 * observable result carrying the current SessionKey. The instance, config and current accessors
 * and getInstance all return the same lazily created object, so state set through one is seen
 * through the others.
 */
package app.ui.fragment.host

import app.model.Result2
import app.ui.session.LifecycleCallbacks
import app.ui.session.SessionKey
import base.collection.EntryMap
import base.data.ObservableValue
import base.display.text.size.TextSizeSettings
import strings.codec.StringDecoder

class RouteRegistry {
    /**
     * Backing flag for ready; both names read and write this same value.
     */
    var initialized = false

    val routeHolder = ObservableValue<Result2<SessionKey?>?>()

    init {
        // Only touches the text size settings; the values read here are not kept.
        val settings = TextSizeSettings.INSTANCE
        val textScale: ObservableValue<Float> = TextSizeSettings.get().textScale
    }

    var enabled = true

    /** The config's ready flag (the config observer sets it; the CPU feed keeps its ad items only then). */
    var ready: Boolean
        get() = initialized
        set(value) {
            initialized = value
        }

    /**
     * 180000 ms is three minutes.
     */
    var timeoutMillis: Long = 180000

    var level = 1

    var retryCount: Int = 3

    private var entries: MutableMap<String, LifecycleCallbacks> = EntryMap()

    fun getEntry(key: String): LifecycleCallbacks? {
        return entries.get(key)
    }

    /**
     * Returns this registry so puts can be chained.
     */
    fun putEntry(key: String, callbacks: LifecycleCallbacks): RouteRegistry {
        entries.put(key, callbacks)
        return this
    }

    /**
     * Null both when no result has been posted and when the posted result holds no key.
     */
    fun getCurrent(): SessionKey? {
        return routeHolder.value?.value
    }

    companion object {
        private val lazyInstance: Lazy<RouteRegistry> =
            lazy { RouteRegistry() }

        val instance: RouteRegistry
            get() = lazyInstance.value

        @JvmName("registry")
        fun getInstance(): RouteRegistry = instance

        val config: RouteRegistry
            get() = instance

        val current: RouteRegistry
            get() = instance

        init {
            StringDecoder.decode(byteArrayOf(), 87)
        }
    }
}
