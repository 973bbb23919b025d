/*
 * Stores a launch time two days old in PrefsStore under LaunchRecord.KEY_TIME and expects
 * InstallDayGate.shouldPromptToday to return false.
 */
package app.console.state

import app.bootstrap.LaunchRecord
import app.storage.files.PrefsStore
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InstallDayGateTest {

    @Test
    fun theGateIsClosedOnceADayHasPassedSinceTheStoredLaunch() {
        // the launch time as the start stamps it, two days back
        PrefsStore.putLong(LaunchRecord.KEY_TIME, System.currentTimeMillis() - TimeUnit.DAYS.toMillis(2))

        // Two days exceeds the one-day limit, so the gate must be closed.
        assertFalse(InstallDayGate.shouldPromptToday())
    }
}
