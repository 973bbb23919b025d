/*
 * Passes the held application context and a fixed 3L to ScheduleHelper.schedule when run.
 */
package app.sync.service

import android.content.Context
import app.core.work.refresh.task.alarm.ScheduleHelper

internal class ContextDelayLambda(
    private val appContext: Context,
) {
    suspend fun run() {
        ScheduleHelper.schedule(appContext, 3L)
    }
}
