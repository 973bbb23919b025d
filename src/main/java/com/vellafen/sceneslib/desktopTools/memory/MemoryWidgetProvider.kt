/*
 * Handles the memory widget's lifecycle broadcasts: every callback writes a log entry, onEnabled
 * sets MemoryWidgetScheduler.workEnabled and schedules an update with 0, and onDisabled clears the
 * flag. onUpdate fills each requested instance with views built from the current memory usage
 * percent. A null context is replaced by the application context before views are built or an
 * update is scheduled.
 */
package com.vellafen.sceneslib.desktopTools.memory

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import widget.memory.pin.MemoryWidgetScheduler
import widget.memory.pin.WidgetPinHelper
import app.crash.report.ProcessUtils
import app.context.AppContext
import app.net.util.AppLog
import app.bootstrap.ListenerDispatcher
import oOOO0O0.OooO0oO.oO0oOo00

class MemoryWidgetProvider : AppWidgetProvider() {

    companion object {
        /**
         * Runs once when the class is initialised; its result is discarded.
         */
        init {
            oO0oOo00.o00O0oO(byteArrayOf(), 225)
        }
    }

    override fun onDeleted(context: Context?, widgetIDs: IntArray?) {
        super.onDeleted(context, widgetIDs)
        AppLog.log(oO0oOo00.o00O0oO(byteArrayOf(), 3), oO0oOo00.o00O0oO(byteArrayOf(), 98))
    }

    override fun onDisabled(context: Context?) {
        super.onDisabled(context)
        AppLog.log(
            oO0oOo00.o00O0oO(byteArrayOf(), 1),
            o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 1)
        )
        MemoryWidgetScheduler.workEnabled = false
    }

    override fun onEnabled(context: Context?) {
        super.onEnabled(context)
        AppLog.log(
            oO0oOo00.o00O0oO(byteArrayOf(), 232),
            o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 67)
        )
        ListenerDispatcher.onScreenView(oO0oOo00.o00O0oO(byteArrayOf(), 116))
        MemoryWidgetScheduler.workEnabled = true
        MemoryWidgetScheduler.scheduleUpdate(context ?: AppContext.getAppContext(), 0)
    }

    override fun onUpdate(
        context: Context?, appWidgetManager: AppWidgetManager?, appWidgetIds: IntArray?
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        AppLog.log(
            oO0oOo00.o00O0oO(byteArrayOf(), 112),
            o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 126),
        )

        // Without a manager or id array nothing is redrawn; an empty array loops zero times.
        if (appWidgetManager != null && appWidgetIds != null) {
            for (appWidgetId in appWidgetIds) {
                // Memory is sampled again for each id, so instances updated in one call may show
                // different percentages.
                val widgetView = WidgetPinHelper.buildPercentViews(
                    context ?: AppContext.getAppContext(), ProcessUtils.getMemoryUsagePercent()
                )
                appWidgetManager.updateAppWidget(appWidgetId, widgetView)
            }
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // AppWidgetProvider.onReceive dispatches to the callbacks above, so this log entry comes
        // after theirs.
        super.onReceive(context, intent)
        AppLog.log(
            o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 144),
            oO0oOo00.o00O0oO(byteArrayOf(), 111)
        )
    }

}
