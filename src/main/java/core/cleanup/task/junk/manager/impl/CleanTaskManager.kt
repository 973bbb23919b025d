package core.cleanup.task.junk.manager.impl

/** The clean task manager: the task scheduler, which registers and runs the scan tasks. */
typealias CleanTaskManager = scheduler.tasks.TaskScheduler
