package app.ads.view.base.dialog.paged

import app.base.store.SchedulerProvider
import io.reactivex.rxjava3.core.Single

/** The holder of the counters that the cache janitors count down, kept in the app's key-value store. */
class PagedDialog private constructor() {
    private val store = CounterStore()

    fun counterStore(): CounterStore = store

    /** A counter's read (asynchronous, on the io scheduler) and its write (done before the call returns). */
    class CounterStore internal constructor() {
        fun observeInt(key: String, defaultValue: Int): Single<Int> =
            SchedulerProvider.getStore().getInt(key, defaultValue)

        fun putInt(key: String, value: Int) {
            SchedulerProvider.getStore().putInt(key, value).blockingAwait()
        }
    }

    companion object {
        @JvmStatic
        val instance: PagedDialog by lazy { PagedDialog() }
    }
}
