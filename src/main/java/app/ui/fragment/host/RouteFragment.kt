/*
 * Singleton FragmentProvider that forwards both calls to whichever provider is currently stored in
 * its ValueHolder value. Each call logs through EventNames first; with no provider set,
 * createFragment logs an error and returns null, and verify logs an error and passes false, so
 * callers always get an answer.
 */
package app.ui.fragment.host

import androidx.fragment.app.Fragment
import app.model.Consumer
import app.network2.ValueHolder
import strings.codec.StringDecoder as TextDecoder
import strings.codec.StringDecoder

class RouteFragment private constructor() : ValueHolder<FragmentProvider?>(), FragmentProvider {
    override fun createFragment(level: Int, phase: String): Fragment? {
        EventNames.info(
            StringDecoder.decode(byteArrayOf(), 217),
            TextDecoder.decode(byteArrayOf(), 186) + level
        )
        // Reads value once into a local so that the null check and the forwarded call use the same
        // provider, which also lets Kotlin smart-cast it.
        val value = value

        if (value == null) {
            EventNames.error(
                StringDecoder.decode(byteArrayOf(), 243),
                StringDecoder.decode(byteArrayOf(), 46)
            )
            return null
        }
        return value.createFragment(level, phase)
    }

    override fun verify(callback: Consumer<Boolean>) {
        EventNames.info(
            TextDecoder.decode(byteArrayOf(), 179),
            StringDecoder.decode(byteArrayOf(), 78)
        )

        val value = value

        if (value == null) {
            EventNames.error(
                StringDecoder.decode(byteArrayOf(), 98),
                StringDecoder.decode(byteArrayOf(), 250)
            )
            callback.accept(false)
        } else {
            value.verify(callback)
        }
    }

    companion object {
        /**
         * Created on first access; Kotlin's default lazy is synchronized, so only one instance is
         * made.
         */
        private val lazyInstance: Lazy<RouteFragment> =
            lazy { RouteFragment() }

        val instance: RouteFragment
            get() = lazyInstance.value

        @JvmName("route")
        fun getInstance(): RouteFragment = instance

        init {
            StringDecoder.decode(byteArrayOf(), 71)
        }
    }
}
