package app.fragment.route

import androidx.fragment.app.Fragment
import app.component.ComponentHolder
import app.config.remote.RemoteConfig
import app.launch.ActivityLauncher

/**
 * Factory that builds the fragment for a routed entry
 */
interface FragmentFactory {
    /**
     * Create a fragment for the given entry
     */
    fun createFragment(entry: RemoteConfig.FeedEntry, holder: ComponentHolder): Fragment?

    /**
     * Attach factory to a launcher
     */
    fun attachTo(launcher: ActivityLauncher)
}
