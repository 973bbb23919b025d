/*
 * Adds the home page to a resumed activity and checks that its header child fragment reaches the
 * resumed state and that the header's views sit in the home page's view tree.
 */
package com.vellafen.vest.green4cleanup.ui

import android.os.Environment
import androidx.appcompat.app.AppCompatActivity
import app.home.header.HeaderFragment
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowStatFs

@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {
    @Test
    fun theHomePageHostsTheHeader() {
        // the header's phone speed card reads the used share of the external storage
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100, 40, 40)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val home = HomeFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, home).commitNow()
        // commitNow attaches the home page synchronously, but its own child transactions may still
        // be queued, so they are flushed before the header is looked up.
        home.childFragmentManager.executePendingTransactions()

        val header = home.childFragmentManager.findFragmentById(cn.app.main.R.id.home_header) as HeaderFragment
        assertTrue(header.isResumed)
        // the header's views sit in the home page
        assertNotNull(home.requireView().findViewById<android.view.View>(cn.app.main.R.id.content_smart_btn_nor))
    }
}
