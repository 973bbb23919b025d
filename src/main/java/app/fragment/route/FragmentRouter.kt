/*
 * Picks the fragment factory for a routed entry by comparing the entry's title against a fixed
 * sequence of keys, and returns null when no key matches. RouteRequest carries the entry together
 * with a name, a source and a cacheable flag, and can turn them into a FlowPath. Every branch
 * result is typed as a FragmentFactory, so every object it builds can be used through
 * createFragment and attachTo.
 */
package app.fragment.route

import app.ad.fragment.AdStatusFragmentFactory
import app.ad.fragment.ArouterFragmentFactory
import app.ad.fragment.flow.AdPresenter
import app.ad.ui.dismiss.UnlockRedPackPageProvider
import strings.codec.StringDecoder
import app.bootstrap.Analytics
import strings.codec.StringDecoder as ByteStringDecoder
import app.config.remote.RemoteConfig
import app.flow.fragment.FlowFragmentFactory
import app.popup.flow.step.PopupStepFactory
import app.unlock.video.ui.ErrorFragment
import app.unlock.video.ui.PagedDialog
import com.tz.gg.appproxy.config.bean.FlowPath

/**
 * Router for fragment creation
 * Picks a fragment factory based on
 * the entry's title
 */
object FragmentRouter {

    /**
     * Route request - determine which factory to use
     */
    fun route(routeRequest: RouteRequest): FragmentFactory? {
        val entry = routeRequest.request
        
        // Branches are tested from top to bottom and the first equal title wins, so a title equal
        // to two keys goes to the earlier branch. Keys are recomputed on every call: a title that
        // matches the second decoded key is first compared with the Analytics key and with the
        // first decoded key. Titles that match no key reach the else branch, so callers must
        // handle a null factory.
        return when {
            entry.title == (Analytics.schedulerLazy) -> {
                AdStatusFragmentFactory(routeRequest)
            }
            // StringDecoder and ByteStringDecoder are the same imported class under two names, so
            // both spellings behave the same.
            entry.title == (StringDecoder.decode(ByteArray(0),97)) -> {
                PopupStepFactory(routeRequest)
            }
            entry.title == (ByteStringDecoder.decode(ByteArray(0),10)) -> {
                PopupStepFactory(routeRequest)
            }
            entry.title == (ByteStringDecoder.decode(ByteArray(0),247)) -> {
                UnlockRedPackPageProvider(routeRequest)
            }
            entry.title == (ByteStringDecoder.decode(ByteArray(0),149)) -> {
                FlowFragmentFactory(routeRequest)
            }
            // Any one of these four keys selects PagedDialog; the other three keys play no part
            // once one of them is equal.
            entry.title == (ByteStringDecoder.decode(ByteArray(0),160)) ||
            entry.title == (ByteStringDecoder.decode(ByteArray(0),117)) ||
            entry.title == (ByteStringDecoder.decode(ByteArray(0),1)) ||
            entry.title == (StringDecoder.decode(ByteArray(0),44)) -> {
                PagedDialog(routeRequest)
            }
            entry.title == Analytics.flowName -> {
                AdPresenter(routeRequest)
            }
            entry.title == (StringDecoder.decode(ByteArray(0),21)) -> {
                ArouterFragmentFactory(routeRequest)
            }
            entry.title == (StringDecoder.decode(ByteArray(0),201)) -> {
                // This is the only branch with a side effect: the entry is marked seen under its
                // own key before the factory is built. Moving this branch changes which titles
                // trigger markSeen.
                val seenEntry = entry
                val seenKey = ByteStringDecoder.decode(ByteArray(0),202)
                seenEntry.markSeen(seenKey)
                ArouterFragmentFactory(routeRequest)
            }
            entry.title == (ByteStringDecoder.decode(ByteArray(0),129)) -> {
                PopupStepFactory(routeRequest)
            }
            entry.title == (StringDecoder.decode(ByteArray(0),112)) -> {
                PopupStepFactory(routeRequest)
            }
            entry.title == (StringDecoder.decode(ByteArray(0),27)) -> {
                PopupStepFactory(routeRequest)
            }
            entry.title == (ByteStringDecoder.decode(ByteArray(0),199)) -> {
                PopupStepFactory(routeRequest)
            }
            entry.title == (ByteStringDecoder.decode(ByteArray(0),215)) -> {
                PopupStepFactory(routeRequest)
            }
            entry.title == (StringDecoder.decode(ByteArray(0),67)) -> {
                ErrorFragment(routeRequest)
            }
            entry.title == (StringDecoder.decode(ByteArray(0),43)) -> {
                PopupStepFactory(routeRequest)
            }
            entry.title == (StringDecoder.decode(ByteArray(0),147)) -> {
                PopupStepFactory(routeRequest)
            }
            entry.title == (ByteStringDecoder.decode(ByteArray(0),111)) -> {
                PopupStepFactory(routeRequest)
            }
            else -> null
        }
    }

    /**
     * Fragment request data
     */
    data class RouteRequest(
        val request: RemoteConfig.FeedEntry,
        val name: String,
        val source: String = "",
        val cacheable: Boolean = false
    ) {
        /**
         * Convert to flow path
         */
        fun toFlowPath(): FlowPath {
            // Null paths become an empty list, so FlowPath always receives a list. The route name
            // goes first, and source keeps its default value when the caller omitted it.
            return FlowPath(
                name,
                request.title,
                request.paths ?: emptyList(),
                source
            )
        }
    }
}
