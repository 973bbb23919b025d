package com.vellafen.sceneslib.desktopTools.memory

import android.app.Application
import android.appwidget.AppWidgetManager
import android.widget.TextView
import app.crash.report.ProcessUtils
import app.scenes.R
import m.ma.z.ScenesContainerActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class MemoryWidgetTest {
    @Test
    fun theMemoryWidgetShowsTheMemoryInUseAndOpensTheSpeedScene() {
        val app = RuntimeEnvironment.getApplication() as Application
        val widgets = shadowOf(AppWidgetManager.getInstance(app))

        // the launcher adds the widget: the provider fills it with the share of memory in use
        val id = widgets.createWidget(MemoryWidgetProvider::class.java, R.layout.scenes_widget_speed)
        val view = widgets.getViewFor(id)
        val percent = view.findViewById<TextView>(R.id.percent).text.toString()
        assertEquals(ProcessUtils.getMemoryUsagePercent().toString(), percent.substringBefore("#"))

        // a tap on the widget goes to the scene receiver, which opens the one-key speed scene
        view.findViewById<android.view.View>(R.id.rootView).performClick()
        ShadowLooper.idleMainLooper()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(ScenesContainerActivity::class.java.name, intent.component!!.className)
    }
}
