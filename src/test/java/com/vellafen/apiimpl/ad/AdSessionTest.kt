/*
 * Loads ads through SplashAdLoader into a FrameLayout of a plain activity, with the loader's
 * position list set to a single feed_native entry, and records each status the consumer reports. A
 * listed placement yields an AdSession that adds one child to the container and reports load, show
 * and, after a click, click. An unlisted placement returns null, reports only ERROR and leaves the
 * container empty.
 */
package com.vellafen.apiimpl.ad

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import ads.splash.loader.ScreenController
import ads.splash.loader.SplashAdLoader
import app.ad.model.AdResult
import app.ad.request.AdParameter
import app.ad.request.AdRequest
import app.ad.request.ParameterList
import app.model.Consumer
import app.model.Result2
import app.ui.host.impl.ViewHostFactory
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class AdSessionTest {
    /**
     * JUnit makes a new instance for each test, so every test starts with an empty list.
     */
    private val reported = mutableListOf<AdStatus>()

    /** Asks for the ad of [placement] into a page's container, the config listing only feed_native's position. */
    private fun load(placement: String): Pair<Any?, FrameLayout> {
        // the ad positions that the remote config would give
        ScreenController.getInstance().hostStack.value =
            Result2(0, null, ParameterList(listOf(AdParameter("feed_native", "native", "unit-1"))))
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val container = FrameLayout(activity)
        activity.setContentView(container)
        val session = SplashAdLoader.getInstance().load(
            placement, ViewHostFactory.create(container),
            consumer = Consumer<AdResult<AdRequest>> { reported.add(it.status) },
        )
        ShadowLooper.idleMainLooper()
        return session to container
    }

    @Test
    fun anAdLoadsIntoItsContainerAndReportsShownAndClicked() {
        val (session, container) = load("feed_native")

        assertTrue(session is AdSession)
        assertEquals(1, container.childCount)
        assertTrue(reported.containsAll(listOf(AdStatus.LOAD_SUCCESS, AdStatus.SHOW_SUCCESS)))
        // the placeholder ad's media view reports the click
        val media = findClickable(container)!!
        media.performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(reported.contains(AdStatus.CLICK))
    }

    @Test
    fun anAdOfAPlacementTheConfigDoesNotListReportsTheErrorToTheCallerAndShowsNothing() {
        val (session, container) = load("insert_full")

        assertNull(session)
        assertEquals(listOf(AdStatus.ERROR), reported)
        assertEquals(0, container.childCount)
    }

    /**
     * Depth-first search for a clickable view. A clickable leaf is returned at once, a group's
     * children are searched in order, and a group itself is returned only when none of its
     * descendants has a listener.
     */
    private fun findClickable(view: View): View? {
        if (view.hasOnClickListeners() && view !is ViewGroup) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findClickable(view.getChildAt(i))?.let { return it }
        return if (view.hasOnClickListeners()) view else null
    }
}
