/*
 * Checks that agreeing to the policy starts the app proxy, adds one to the stored launch count and
 * enables it. It also checks that the proxy counts each activity started afterwards.
 */
package app.bootstrap

import android.app.Activity
import app.sdk.core.startup.consent.ConsentHandler
import host.AppHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppProxyStartTest {

    @Test
    fun agreeingStartsTheProxyWhichCountsTheLaunchAndTracksActivities() {
        AppProxy.initialized = false // a proxy started by an earlier test's application
        val before = LaunchRecord.Reader.read().count
        ConsentHandler.instance.onAgreed()
        // Lets the start's queued work finish before the checks.
        AppHost.idle()
        assertTrue(AppProxy.initialized)
        assertEquals(before + 1, LaunchRecord.Reader.read().count)
        assertTrue(AppProxy.isEnabled())

        // Compared against a baseline, since activities started earlier may already be counted.
        val started = AppProxy.instance.startedCount.get()
        Robolectric.buildActivity(Activity::class.java).setup()
        assertEquals(started + 1, AppProxy.instance.startedCount.get())
    }
}
