/*
 * Provides one shared WifiSingletons instance, created lazily; the companion's init makes one call
 * and discards its result.
 */
package app.network.wifi

class WifiSingletons {
    companion object {
        val instance by lazy { WifiSingletons() }

        init {
            oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 114)
        }
    }
}
