package app.junk.viewmodel

import scheduler.tasks.TaskScheduler

/**
 * The junk page's first task when no junk was handed over: it takes up what the scheduler's junk scan (task 1,
 * which the home header registers) has found, and the page cleans it through the same task.
 */
class ScanJunkAction(private val model: JunkViewModel, unused: Any?) : suspend () -> Boolean {

    override suspend fun invoke(): Boolean {
        val found = TaskScheduler.instance.tasks[1]?.queue?.value?.config?.tracks.orEmpty()
            .flatMap { it.tracks.orEmpty() }
        model.setItems(found.toMutableList())
        return true
    }
}
