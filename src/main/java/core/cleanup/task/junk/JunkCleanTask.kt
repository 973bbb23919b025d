package core.cleanup.task.junk

/** A junk clean task: the scan client (its searchers, its task id and the scan state it publishes). */
typealias JunkCleanTask = app.junk.scan.FileCleaner
