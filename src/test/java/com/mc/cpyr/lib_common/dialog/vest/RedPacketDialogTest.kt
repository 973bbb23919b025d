/*
 * Shows RedPacketDialog with two float arguments and one int argument. After two seconds of looper
 * time, it checks that the progress holds 30 with the text "30.00" and that the money text has
 * counted up to it. It then checks that the action button returns result -2 through the fragment
 * result listener registered under "red_packet".
 */
package com.mc.cpyr.lib_common.dialog.vest

import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import app.base.ui.dialog.binding.BaseBindingDialog.Companion.KEY_RESULT
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import strings.codec.StringDecoder

@RunWith(RobolectricTestRunner::class)
class RedPacketDialogTest {
    @Test
    fun redPacketShowsTheMoneyAndItsProgressAndClosesWithItsResult() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // AppCompat widgets in the dialog's layout need an AppCompat theme on the activity's
        // context.
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat)
        val results = mutableListOf<Int>()
        activity.supportFragmentManager.setFragmentResultListener("red_packet", activity) { _, bundle ->
            results.add(bundle.getInt(KEY_RESULT))
        }
        val dialog = RedPacketDialog()
        // the argument keys are hidden strings, as the dialog reads them
        dialog.arguments = bundleOf(
            StringDecoder.decode(byteArrayOf(), 20) to 1.5f,
            StringDecoder.decode(byteArrayOf(), 158) to 30f,
            StringDecoder.decode(byteArrayOf(), 202) to 100,
        )
        dialog.show(activity.supportFragmentManager, "red_packet")
        // Idling for 2 s of looper time lets the count-up reach its end value, so the money text
        // is checked at its final amount rather than partway.
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS)

        val progress = dialog.binding.progressLayout
        assertEquals(30, progress.mProgress.get())
        assertEquals("30.00", progress.progressViews.valueText.text.toString())
        // the money counts up to the amount
        assertTrue(dialog.binding.moneyText.text.startsWith("30.00"))

        dialog.binding.actionButton.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(-2), results)
    }
}
