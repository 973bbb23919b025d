/*
 * Route factory whose fragment step never returns a fragment. attachTo enables the launcher with
 * task reuse off. createFragment acquires a BatchUploader token and then always throws
 * AdsException with code 63.
 */
package app.ad.fragment.flow

import androidx.fragment.app.Fragment
import com.tz.gg.pipe.AdsException
import app.launch.ActivityLauncher
import app.fragment.route.FragmentFactory
import app.fragment.route.RouteRequest
import app.ads.report.BatchUploader
import app.feature.main.component.holder.ComponentHolder
import app.config.remote.RemoteConfig as Feed

class AdPresenter(request: RouteRequest) : FragmentFactory {

    override fun attachTo(launcher: ActivityLauncher) {
        launcher.reuseTask = false
        launcher.enabled = true
    }

    override fun createFragment(entry: Feed.FeedEntry, holder: ComponentHolder): Fragment? {
        BatchUploader.acquireToken()
        throw AdsException(63, oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 182))
    }
}
