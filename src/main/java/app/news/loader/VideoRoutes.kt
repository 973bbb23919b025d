/*
 * Non-instantiable holder for a global, settable factory that maps an integer and RouteOptions to
 * a Fragment; it stays null until assigned.
 */
package app.news.loader

import androidx.fragment.app.Fragment
import app.config.remote.AdSdkConfig
import io.reactivex.rxjava3.functions.BiFunction

class VideoRoutes private constructor() {
    /**
     * ready is the only mutable option and starts false.
     */
    class RouteOptions(@JvmField val target: AdSdkConfig, @JvmField val preload: Boolean, @JvmField val cache: Boolean) { @JvmField var ready: Boolean = false }
    companion object { @JvmField var routeFactory: BiFunction<Int, RouteOptions, Fragment>? = null }
}
