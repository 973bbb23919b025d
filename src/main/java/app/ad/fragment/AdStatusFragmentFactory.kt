/*
 * Builds an ad container fragment for a route request and reports ad lifecycle events for it.
 * attachTo only configures the launcher. createFragment turns the request into a flow path,
 * dispatches one event with that path's param, then gives the fragment a handler that keeps the
 * same path, so all later status events carry that param.
 */
package app.ad.fragment

import strings.codec.StringDecoder
import androidx.fragment.app.Fragment
import app.bootstrap.ListenerDispatcher as Analytics
import app.component.ComponentHolder
import app.config.remote.RemoteConfig
import app.fragment.route.FragmentFactory
import app.fragment.route.FragmentRouter
import app.launch.ActivityLauncher
import app.model.Consumer
import base.core.common.metrics.ScreenMetrics
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.tz.gg.appproxy.config.bean.FlowPath

class AdStatusFragmentFactory(
    @JvmField val flowSource: FragmentRouter.RouteRequest,
) : FragmentFactory {

    /**
     * Sets a fixed sort key, four ad ranges from separate ScreenMetrics.range() calls, and turns
     * animation on; nothing from the request is used here.
     */
    override fun attachTo(launcher: ActivityLauncher) {
        launcher.sortKey = 17
        launcher.setAds(ScreenMetrics.range(), ScreenMetrics.range(), ScreenMetrics.range(), ScreenMetrics.range())
        launcher.animation = true
    }

    override fun createFragment(context: RemoteConfig.FeedEntry, holder: ComponentHolder): Fragment {
        val path = flowSource.asFlowPath()
        // Each byte is XOR-chained with the one before it; undo from the end.
        Analytics.dispatchEvent(StringDecoder.decode(byteArrayOf(), 57), path.param)
        return AdContainerFragment.FACTORY.newInstance(
            StringDecoder.decode(byteArrayOf(), 138),
            AdStatusHandler<AdStatus?>(path)
        )
    }

    class AdStatusHandler<T>(private val path: FlowPath) : Consumer<AdStatus> {
        override fun accept(status: AdStatus?) {
            // Cases match on ordinal, so they depend on AdStatus declaration order. For example,
            // ordinal 4 sends only the second event, while null or any unlisted ordinal sends
            // nothing.
            when (status?.ordinal) {
                3 -> {
                    Analytics.dispatchEvent(StringDecoder.decode(byteArrayOf(), 21), path.param)
                }

                4 -> {
                    Analytics.dispatchEvent(StringDecoder.decode(byteArrayOf(), 116), path.param)
                }

                6 -> {
                    Analytics.dispatchEvent(StringDecoder.decode(byteArrayOf(), 41), path.param)
                }

                else -> {

                }
            }
        }
    }

    companion object {
        init {
            // Decodes a string at class load; the result is not used.
            StringDecoder.decode(byteArrayOf(), 179)
        }
    }
}
