/*
 * A builder for one background job: create() makes an empty instance, tag, task and dispatcher set
 * its fields through chained calls that each return that same instance, and execute() subscribes
 * and returns the Disposable that cancels the job.
 */
package app.ui.dialog

import app.common.log.Logger
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers

/** Runs one tagged background task: [task] runs on the I/O scheduler and its result is handed on on [dispatcher]. */
class PagedDialog private constructor() {
    private var tag: String = ""
    private var task: Observable<*>? = null
    private var dispatcher: Scheduler? = null

    fun tag(tag: String): PagedDialog = apply { this.tag = tag }

    fun task(task: Observable<*>): PagedDialog = apply { this.task = task }

    fun dispatcher(dispatcher: Scheduler): PagedDialog = apply { this.dispatcher = dispatcher }

    fun execute(onResult: Consumer<in Any>, onError: Consumer<in Throwable>): Disposable {
        // With no task set, an empty source completes at once, so neither callback runs; with no
        // dispatcher, no observeOn is added and callbacks run on the emitting thread.
        val source = task ?: Observable.empty<Any>()
        Logger.log(tag, "task started")
        return source.subscribeOn(Schedulers.io())
            .let { observable -> dispatcher?.let { observable.observeOn(it) } ?: observable }
            .subscribe({ onResult.accept(it) }, { onError.accept(it) })
    }

    companion object {
        @JvmStatic
        fun create(): PagedDialog = PagedDialog()
    }
}
