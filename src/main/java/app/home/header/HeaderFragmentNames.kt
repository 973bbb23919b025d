package app.home.header

import app.junk.scan.FileCleaner
import app.model.Collection2
import app.model.Settings2
import app.scan.base.FileSearcher
import java.util.concurrent.atomic.AtomicBoolean
import scheduler.tasks.TaskScheduler

/*
 * The home header's calls of the scan scheduler and its cleaner under the names it uses:
 * a cleaner's task id is the id it is registered under (its retry count, set by setScanType as the other scan
 * callers set it by setRetryCount), the scan state's collection is its config, the scheduler's registered cleaners
 * are its tasks, a cleaner's cancel flag is cancelled, and submit registers and runs a cleaner.
 */

val Settings2.collection: Collection2?
    get() = config

fun FileCleaner.Builder.setScanType(type: Int): FileCleaner.Builder = setRetryCount(type)

fun FileCleaner.Builder.setItems(items: List<Any>): FileCleaner.Builder =
    setItems(items.filterIsInstance<FileSearcher>())

val FileCleaner.taskId: Int
    get() = retryCount

val FileCleaner.mCancel: AtomicBoolean
    get() = cancelled

val TaskScheduler.localFileInfo: Map<Int, FileCleaner>
    get() = tasks

fun TaskScheduler.submit(client: FileCleaner) = register(client)
