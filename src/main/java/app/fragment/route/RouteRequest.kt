package app.fragment.route

import app.bootstrap.ListenerDispatcher
import app.config.remote.RemoteConfig
import com.tencent.mmkv.MMKV

/** The router's request, which some factories name at the package level. */
typealias RouteRequest = FragmentRouter.RouteRequest

/** The router's factory lookup, under the name its callers use. */
fun FragmentRouter.createFragment(request: FragmentRouter.RouteRequest): FragmentFactory? = route(request)

/** An entry's title, which picks the factory of its page: its first field (k1), as its summary leads with it. */
val RemoteConfig.FeedEntry.title: String
    get() = k1Value

/** Marks the entry as seen under the given key in the app's key-value store. */
fun RemoteConfig.FeedEntry.markSeen(key: String) {
    MMKV.defaultMMKV().encode(key, true)
}

/** The titles of the ad-status and ad-presenter entries, which the router reads from the dispatcher (hidden; placeholders). */
val ListenerDispatcher.schedulerLazy: String
    get() = "#schedulerLazy"

val ListenerDispatcher.flowName: String
    get() = "#flowName"
