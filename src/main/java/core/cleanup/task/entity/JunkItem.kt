package core.cleanup.task.entity

/** A junk file that a clean task found: the scan's track (its path and size). */
typealias JunkItem = app.model.Track
