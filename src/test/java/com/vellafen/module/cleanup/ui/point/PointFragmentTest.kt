/*
 * Opens the /cl/fragment/point route through AppHost and checks that the PointFragment's list has
 * 5 rows and that its count text shows "5", so the count label agrees with the adapter.
 */
package com.vellafen.module.cleanup.ui.point

import androidx.fragment.app.FragmentActivity
import app.feature.cleanup.main.databinding.CleanupFragmentPointBinding
import host.AppHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PointFragmentTest {

    @Test
    fun thePointRouteOpensThePageWhichListsThePoints() {
        val activity = AppHost.open("/cl/fragment/point") as FragmentActivity
        val page = activity.supportFragmentManager.fragments.filterIsInstance<PointFragment>().single()
        val binding = page.mBinding as CleanupFragmentPointBinding

        val rows = binding.recyclerView.adapter!!
        assertEquals(5, rows.itemCount)
        assertEquals("5", binding.tvCount.text.toString())
    }
}
