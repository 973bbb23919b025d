/*
 * Creates the fragment through ARouter instead of a local factory. createFragment dispatches a
 * start event, logs the flow key, and dispatches a route event. It then builds a postcard carrying
 * the flow path and the request's source flag, and returns whatever navigation yields, but only if
 * that is a Fragment. attachTo sets the same launcher values as AdStatusFragmentFactory.
 */
package app.ad.fragment

import androidx.fragment.app.Fragment
import app.bootstrap.ListenerDispatcher as Analytics
import app.component.ComponentHolder
import app.config.remote.RemoteConfig
import app.fragment.route.FragmentFactory
import app.fragment.route.FragmentRouter
import app.launch.ActivityLauncher
import app.launch.IntentKeys
import app.startup.tasks.ConfigTags
import strings.codec.StringDecoder
import strings.codec.StringDecoder as XorStrings
import base.core.common.metrics.ScreenMetrics
import strings.codec.StringDecoder as EncodedStrings
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter

class ArouterFragmentFactory(
    @JvmField val flowSource: FragmentRouter.RouteRequest,
) : FragmentFactory {

    override fun attachTo(launcher: ActivityLauncher) {
        launcher.sortKey = 17
        launcher.setAds(ScreenMetrics.range(), ScreenMetrics.range(), ScreenMetrics.range(), ScreenMetrics.range())
        launcher.animation = true
    }

    override fun createFragment(context: RemoteConfig.FeedEntry, holder: ComponentHolder): Fragment {
        val path = flowSource.asFlowPath()
        Analytics.dispatchEvent(EncodedStrings.startEventName(), path.param)
        val tag = ConfigTags.getSecondTag()
        val prefixBytes = byteArrayOf()
        // decodeInPlace rewrites prefixBytes itself. It must run before the array is read as UTF-8
        // below, or the log prefix would be the raw bytes.
        EncodedStrings.decodeInPlace(prefixBytes, 160)
        // The log line joins the prefix, the decoded text, the flow key and a closing bracket.
        tag.log(String(prefixBytes, Charsets.UTF_8) + StringDecoder.decode(byteArrayOf(), 161) + path.flowKey + "]")
        Analytics.dispatchEvent(EncodedStrings.routeEventName(), path.param)
        // The request's source() result is passed on as the postcard's boolean extra.
        val sourceFlag = flowSource.request.source()
        val route: ARouter = ARouter.getInstance()
        val postcard: Postcard =
            route.build(XorStrings.decode(byteArrayOf(), 89))
                .withSerializable(IntentKeys.FLOW_PATH, path)
                .withBoolean(StringDecoder.decode(byteArrayOf(), 150), sourceFlag)

        // Because of as?, a null result and a non-Fragment result both end in
        // NullPointerException, never ClassCastException.
        return postcard.navigation() as? Fragment
            ?: throw NullPointerException(XorStrings.decode(byteArrayOf(), 173))
    }
}
