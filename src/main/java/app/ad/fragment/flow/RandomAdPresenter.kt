/*
 * Picks one random item from the current session's response and shows it in a WebPageFragment.
 * attachTo enables the launcher with task reuse off, the same way AdPresenter does. createFragment
 * logs a decoded message and returns null when there is no session or response, when the response
 * has no items, or when the random pick yields nothing.
 */
package app.ad.fragment.flow

import strings.codec.StringDecoder
import androidx.fragment.app.Fragment
import kotlin.random.Random
import app.launch.ActivityLauncher
import app.fragment.route.FragmentFactory
import app.fragment.route.RouteRequest
import app.startup.tasks.ConfigTags
import app.feature.main.component.holder.ComponentHolder
import app.auth.session.refresh.SessionManager
import app.config.remote.DeviceInfo
import app.config.remote.RemoteConfig as Feed

class RandomAdPresenter(request: RouteRequest) : FragmentFactory {

    override fun attachTo(launcher: ActivityLauncher) {
        launcher.reuseTask = false
        launcher.enabled = true
    }

    override fun createFragment(entry: Feed.FeedEntry, holder: ComponentHolder): Fragment? {
        val session = SessionManager.getSession()
        val response = if (session != null) session.getResponse() else null
        if (response == null) {
            val logger = ConfigTags.getSecondTag()
            logger.log(StringDecoder.decode(byteArrayOf(), 228))
            return null
        }
        if (!response.hasItems()) {
            val logger = ConfigTags.getSecondTag()
            logger.log(StringDecoder.decode(byteArrayOf(), 193))
            return null
        }
        val fragment =
            response.getItems()!!.randomOrNull(Random.Default)
        if (fragment == null) {
            val logger = ConfigTags.getSecondTag()
            logger.log(StringDecoder.decode(byteArrayOf(), 195))
            return null
        }
        return newFragment(fragment)
    }

    /**
     * mission is set after construction, so it lives only in this field and not in the fragment's
     * arguments.
     */
    fun newFragment(mission: DeviceInfo): WebPageFragment {
        val fragment = WebPageFragment()
        fragment.mission = mission
        return fragment
    }
}
