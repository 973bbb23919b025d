package host

import android.view.View
import app.executor.ForegroundTracker
import app.init.DelayedStartCallback
import app.sdk.core.startup.consent.ConsentHandler
import cn.app.main.MainApplication
import cn.app.main.R
import com.vellafen.openlib.ui.SimpleStartupActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun appStartsFromTheManifestAndShowsTheLauncherScreen() {
        assertTrue(RuntimeEnvironment.getApplication() is MainApplication)
        // the Application ran its start-up callbacks
        assertTrue(ForegroundTracker.initialized.get())
        assertTrue(ForegroundTracker.listeners.any { it is DelayedStartCallback })

        val splash = Robolectric.buildActivity(SimpleStartupActivity::class.java).setup().get()
        assertEquals(View.VISIBLE, splash.findViewById<View>(R.id.splash_container)!!.visibility)
        assertTrue(splash.window.decorView.isShown)
        // before consent the splash waits on the welcome dialog
        AppHost.idle()
        assertFalse(splash.isFinishing)

        // with consent given, the splash runs its step and hands over to the main screen
        ConsentHandler.instance.onAgreed()
        val next = Robolectric.buildActivity(SimpleStartupActivity::class.java).setup().get()
        AppHost.idle()
        assertTrue(next.isFinishing)
    }
}
