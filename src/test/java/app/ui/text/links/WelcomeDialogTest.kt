/*
 * Drives the startup consent dialogs of SimpleStartupActivity through their buttons. Refusing in
 * the welcome dialog and again in its confirm dialog leaves consent unset and finishes the splash,
 * while a later splash that agrees sets consent and also finishes.
 */
package app.ui.text.links

import android.view.View
import androidx.fragment.app.DialogFragment
import app.sdk.core.startup.consent.ConsentHandler
import com.vellafen.openlib.ui.SimpleStartupActivity
import host.AppHost
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WelcomeDialogTest {

    /**
     * Looks the button up by its resource id name in the app package at runtime, clicks it, and
     * idles the host so the click's follow-up dialogs and state changes have run.
     */
    private fun click(dialog: DialogFragment, idName: String) {
        val root = dialog.requireView()
        val id = root.resources.getIdentifier(idName, "id", root.context.packageName)
        root.findViewById<View>(id)!!.performClick()
        AppHost.idle()
    }

    @Test
    fun refusingTwiceClosesTheSplashAndAgreeingGoesOn() {
        val splash = Robolectric.buildActivity(SimpleStartupActivity::class.java).setup().get()
        AppHost.idle()
        val welcome = splash.supportFragmentManager.fragments.filterIsInstance<WelcomeDialogFragment>().single()
        click(welcome, "btn_negative")
        val confirm = splash.supportFragmentManager.fragments.filterIsInstance<WelcomeConfirmDialog>().single()
        click(confirm, "btn_disagree")
        assertFalse(ConsentHandler.instance.isAgreed())
        assertTrue(splash.isFinishing)

        // The welcome dialog shows again here because the first splash ended without consent.
        val second = Robolectric.buildActivity(SimpleStartupActivity::class.java).setup().get()
        AppHost.idle()
        click(second.supportFragmentManager.fragments.filterIsInstance<WelcomeDialogFragment>().single(), "btn_positive")
        assertTrue(ConsentHandler.instance.isAgreed())
        assertTrue(second.isFinishing)
    }
}
