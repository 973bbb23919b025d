package app.ad.fragment

import app.config.remote.RemoteConfig
import app.fragment.route.FragmentRouter
import app.launch.ActivityLauncher
import app.launch.IntentKeys
import com.tz.gg.appproxy.config.bean.FlowPath

/** The launch window's four offsets, under the name these factories set them by. */
fun ActivityLauncher.setAds(position: Int, tabIndex: Int, sortOrder: Int, count: Int): ActivityLauncher =
    setRange(position, tabIndex, sortOrder, count)

/** Whether the launch is shown: the launcher's enabled flag, under the name these factories set. */
var ActivityLauncher.animation: Boolean
    get() = enabled
    set(value) {
        enabled = value
    }

/** The request's flow path, under the name these factories call. */
fun FragmentRouter.RouteRequest.asFlowPath(): FlowPath = toFlowPath()

/** Whether the entry's page comes from the out-of-app news switch (outNewsSw on). */
fun RemoteConfig.FeedEntry.source(): Boolean = outNewsSw.isNotEmpty() && outNewsSw != "0"

/** The key under which the routed page is handed its flow path (hidden in the app; a stable placeholder here). */
val IntentKeys.FLOW_PATH: String
    get() = "#flowPath"

/** The ad page's factory (its companion), under the name the status factory calls it by. */
val AdContainerFragment.Factory.FACTORY: AdContainerFragment.Factory
    get() = this

/** Closes the page's host, as the page does when its ad ends. */
fun AdContainerFragment.dismissHost() = AdContainerFragment.dismissHost(this)
