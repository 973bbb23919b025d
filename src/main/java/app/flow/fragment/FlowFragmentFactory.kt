/*
 * Builds ad container fragments for a flow path and reports analytics events tagged with that
 * path's parameter. Each fragment is created with a listener bound to the current flow path, and
 * that listener reports one event for each of three ad statuses.
 */
package app.flow.fragment

import androidx.fragment.app.Fragment
import app.model.Consumer
import app.launch.ActivityLauncher
import app.fragment.route.FragmentFactory
import app.ad.fragment.AdContainerFragment
import app.fragment.route.RouteRequest
import app.bootstrap.ListenerDispatcher as Analytics
import app.config.remote.RemoteConfig as FeedConfig
import app.main.core.component.holder.ComponentHolder
import strings.codec.StringDecoder
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.tz.gg.appproxy.config.bean.FlowPath

class FlowFragmentFactory(
    val flowRepository: RouteRequest
) : FragmentFactory {
    override fun attachTo(launcher: ActivityLauncher) {
        // Sets a fixed sort key of 80, a zero range and enables the launcher.
        launcher.sortKey = 80
        launcher.setRange(0, 0, 0, 0)
        launcher.enabled = true
    }

    companion object {
        /**
         * Runs once, when the companion class is first loaded.
         */
        init {
            // Decodes a string whose value is never used
            StringDecoder.decode(byteArrayOf(), 231)
        }
    }

    override fun createFragment(entry: FeedConfig.FeedEntry, holder: ComponentHolder): Fragment {
        // The flow path is read from the repository again on each call, so each fragment gets the
        // current path.
        val flowPath = flowRepository.toFlowPath()
        // Decodes the event name in place
        Analytics.dispatchEvent(StringDecoder.decode(byteArrayOf(), 228), flowPath.param)
        // The listener keeps the same path so that status events match the open event above.
        return AdContainerFragment.newInstance(
            StringDecoder.decode(
                byteArrayOf(),
                225
            ), FlowPathStatusListener(flowPath)
        )
    }

    class FlowPathStatusListener<T>(private val path: FlowPath) : Consumer<T> {
        override fun accept(arg: T) {
            // A null status is ignored, but an argument that is not an AdStatus throws
            // ClassCastException.
            val status = arg as AdStatus?
            if (status != null) {
                // Reports an event for the statuses at these ordinals
                when (status.ordinal) {
                    // Ordinals follow AdStatus's declaration order, so reordering that enum
                    // changes which statuses fire these events, and all other ordinals do nothing.
                    3 -> {
                        Analytics.dispatchEvent(StringDecoder.decode(byteArrayOf(), 133), path.param)
                    }

                    4 -> {
                        Analytics.dispatchEvent(StringDecoder.decode(byteArrayOf(), 93), path.param)
                    }

                    6 -> {
                        Analytics.dispatchEvent(StringDecoder.decode(byteArrayOf(), 56), path.param)
                    }
                }
            }
        }

    }
}
