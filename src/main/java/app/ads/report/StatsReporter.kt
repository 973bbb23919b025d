package app.ads.report

import app.bootstrap.ListenerDispatcher
import app.config.remote.DeviceInfo

/**
 * Reports how a web task ended to the app's analytics: the task's id and page, and [attempt] (1 when its link opened,
 * 3 when it failed, 2 otherwise, as the task's page sets it).
 */
class StatsReporter(private val task: DeviceInfo) : Runnable {

    var attempt: Int = 0

    override fun run() {
        ListenerDispatcher.onEvent(
            StatsReporter::class.java.simpleName,
            mapOf("taskid" to task.taskId, "dpId" to task.dpId, "attempt" to attempt)
        )
    }
}
