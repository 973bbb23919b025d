/*
 * Checks the open ad shown when the main screen returns from the background. After consent, with
 * no app process reported in the foreground, a stop of more than twenty seconds and a restart add
 * an OpenAdDialog; an immediate restart does not.
 */
package app.ad.lifecycle

import android.app.ActivityManager
import app.about.feedback.dialog.OpenAdDialog
import app.main.MainActivity
import app.sdk.core.startup.consent.ConsentHandler
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ForegroundAdTest {
    @Test
    fun theMainScreenShowsTheOpenAdWhenItComesBackAfterTwentySecondsInTheBackground() {
        ConsentHandler.instance.onAgreed()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        assertFalse(main.supportFragmentManager.fragments.any { it is OpenAdDialog })

        // the app goes to the background (no process of it in the foreground) for more than 20 s
        val activityManager = RuntimeEnvironment.getApplication().getSystemService(ActivityManager::class.java)
        // An empty process list leaves no process of the app in the foreground.
        shadowOf(activityManager).setProcesses(emptyList())
        controller.pause().stop()
        // Sleeps 20.5 s of real time, just past the twenty seconds in the test's name.
        Thread.sleep(20_500)
        controller.restart().start().resume()

        assertTrue(main.supportFragmentManager.fragments.any { it is OpenAdDialog })
    }

    @Test
    fun theOpenAdIsNotShownWhenTheAppComesBackWithinTwentySeconds() {
        ConsentHandler.instance.onAgreed()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()

        // the app goes to the background and comes back at once
        val activityManager = RuntimeEnvironment.getApplication().getSystemService(ActivityManager::class.java)
        shadowOf(activityManager).setProcesses(emptyList())
        controller.pause().stop()
        // Brought back at once, well under twenty seconds, so no open ad is expected.
        controller.restart().start().resume()

        assertFalse(main.supportFragmentManager.fragments.any { it is OpenAdDialog })
    }
}
