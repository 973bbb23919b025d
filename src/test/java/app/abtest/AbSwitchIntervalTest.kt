package app.abtest

import android.os.Looper
import app.ntptime.OnlineTimeStore
import app.ntptime.ServerTime
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The A/B switch's rule (its own class: AbConfigTest's start delivers the server's interval to the same switch). */
@RunWith(RobolectricTestRunner::class)
class AbSwitchIntervalTest {

    /** Refreshes the switch until it is [enabled] (each refresh posts its answer to the main thread), or 10 s pass. */
    private fun refreshUntil(enabled: Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (AbMatchManager.isEnabled() != enabled && System.currentTimeMillis() < deadline) {
            AbMatchManager.refresh()
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun theSwitchGoesOffOnceItsIntervalHasPassedSinceTheFirstServerTimeAndIsOnWithinIt() {
        // the network time is now; the first server time the app kept is two hours back
        val now = System.currentTimeMillis()
        OnlineTimeStore.onlineTime.record(now)
        ServerTime.cachedTime = now - TimeUnit.HOURS.toMillis(2)

        // an interval of one hour has passed: the switch is off
        AbMatchManager.refreshIntervalMillis = TimeUnit.HOURS.toMillis(1)
        refreshUntil(false)
        assertFalse(AbMatchManager.isEnabled())

        // a new interval of three hours has not: the switch is on again
        AbMatchManager.refreshIntervalMillis = TimeUnit.HOURS.toMillis(3)
        refreshUntil(true)
        assertTrue(AbMatchManager.isEnabled())
    }
}
