package app.home.header

import app.junk.scan.FileCleaner
import app.model.Collection2
import app.model.Settings2
import app.scan.base.FileSearcher
import com.airbnb.lottie.LottieAnimationView
import java.util.concurrent.atomic.AtomicBoolean
import scheduler.tasks.TaskScheduler

/*
 * The home header's calls of the scan scheduler, its cleaner and the header animation under the names it uses:
 * a cleaner's task id is the id it is registered under (its retry count, set by setScanType as the other scan
 * callers set it by setRetryCount), the scan state's collection is its config, the scheduler's registered cleaners
 * are its tasks, a cleaner's cancel flag is cancelled, submit registers and runs a cleaner, and the animation's
 * start (shrunk oo00OO0) is Lottie's playAnimation, as the header's state observer plays it.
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

fun LottieAnimationView.oo00OO0() = playAnimation()
