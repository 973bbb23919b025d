package app.unlock.video.ui

import androidx.fragment.app.Fragment
import app.component.ComponentHolder
import app.config.remote.RemoteConfig
import app.fragment.route.FragmentFactory
import app.fragment.route.RouteRequest
import app.launch.ActivityLauncher

/**
 * The factory the router gives for an entry whose page can't be shown: it makes no page, so the loader reports the
 * entry as failed (as it does for any factory that gives none).
 */
class ErrorFragment(@JvmField val request: RouteRequest) : FragmentFactory {

    override fun createFragment(entry: RemoteConfig.FeedEntry, holder: ComponentHolder): Fragment? = null

    override fun attachTo(launcher: ActivityLauncher) {
    }
}
