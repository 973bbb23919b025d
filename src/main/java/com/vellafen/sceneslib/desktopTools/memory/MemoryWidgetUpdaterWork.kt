/*
 * Worker that samples the memory usage percent once and pushes views built from it to every
 * MemoryWidgetProvider instance on API 26 and above. It then schedules the next run with 5, so
 * each run chains the following one.
 */
package com.vellafen.sceneslib.desktopTools.memory

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.os.Build
import androidx.work.Worker
import androidx.work.WorkerParameters
import widget.memory.pin.MemoryWidgetScheduler
import widget.memory.pin.WidgetPinHelper
import app.crash.report.ProcessUtils

class MemoryWidgetUpdaterWork(context: Context, params: WorkerParameters) :
    Worker(context, params) {

    companion object {
        init {
            o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 251)
        }
    }

    override fun doWork(): Result {
        val context = applicationContext
        val memoryPercent = ProcessUtils.getMemoryUsagePercent()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val appwidgetManager: AppWidgetManager = WidgetPinHelper.getAppWidgetManager(context)
            val thisApp = ComponentName(this.applicationContext, MemoryWidgetProvider::class.java)
            // Any exception stops the loop at the failing id, leaving later instances stale; it is
            // only printed.
            try {
                val allAppWidgetIds = appwidgetManager.getAppWidgetIds(thisApp)
                if (allAppWidgetIds != null) {
                    for (appWidgetId in allAppWidgetIds) {
                        val widgetView = WidgetPinHelper.buildPercentViews(
                            context, memoryPercent
                        )
                        appwidgetManager.updateAppWidget(appWidgetId, widgetView)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        //  after work done, schedule the next update
        MemoryWidgetScheduler.scheduleUpdate(
            applicationContext, 5
        )
        // Success is returned even after a caught failure or below API 26, so WorkManager does not
        // retry this run.
        return Result.success()
    }

}
