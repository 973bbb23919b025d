package app.bootstrap

import app.common.log.Logger
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.functions.Function

// The names the cache entry mapper (CacheEntryMapper) calls.

/** Where the proxy notes its state changes: its logger. */
val AppProxy.appStateAdapter: Logger.Tagged
    get() = logger()

/** Notes a state change that was made (a stamped time), at info level. */
fun Logger.Printer.report(message: Any?) = info(message)

/** Ends the cache entry's sync: once the store has answered, there is nothing more to do. */
object PagedDialog : Function<Any?, CompletableSource> {
    @JvmStatic
    val instance: PagedDialog
        get() = this

    override fun apply(stored: Any?): CompletableSource = Completable.complete()
}
