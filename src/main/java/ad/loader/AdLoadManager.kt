/*
 * Routes ad tasks to one loader per ad unit through a single shared manager. enqueue marks a task
 * as started, adds it to the pending queue and drains that queue. drain runs each task past the
 * repository's filters and hands the tasks that pass to the loader for their ad unit, asking it to
 * load. Loaders are created on first use and kept in a concurrent map. Rejected tasks are marked
 * as failed.
 */
package ad.loader

import app.ad.sdk.core.loader.base.AdTask
import app.lifecycle.queue.EventQueue
import ads.splash.loader.AdLogTag
import ads.splash.loader.AdRepository
import app.log3.TaggedLogger.Companion.info
import strings.codec.StringDecoder
import strings.codec.StringDecoder as BuilderDecoder
import com.vellafen.apiimpl.ad.entity.AdStatus
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import strings.codec.StringDecoder as TextDecoder

class AdLoadManager private constructor() {
    private val tasks = ConcurrentHashMap<String, AdLoader>()
    private val pending = EventQueue<AdTask>()
    /**
     * Guards against re-entry. drain is synchronized, so a nested call on the same thread returns
     * at once, and any tasks it added are picked up by the outer loop.
     */
    private var draining = AtomicBoolean(false)
    val waitingQueue: EventQueue<AdTask> get() = pending
    fun dispatch() = drain()
    fun getLoaderQueue(task: AdTask): AdLoader? = taskFor(task)

    companion object {
        private val lazyInstance = lazy { AdLoadManager() }

        init {
            // The decoded value is not used
            TextDecoder.decode(byteArrayOf(), 90)
        }

        fun getInstance(): AdLoadManager {
            return lazyInstance.value
        }
    }

    /**
     * Returns the loader for the task's ad unit, creating and storing one under the lock so that
     * two callers for the same unit share one instance. An empty ad unit yields null.
     */
    fun taskFor(task: AdTask): AdLoader? {
        val adUnit = task.getParameter().value
        if (adUnit.isEmpty()) {
            return null
        }
        var loader: AdLoader? = null
        synchronized(this) {
            var current = tasks[adUnit]
            if (current == null) {
                current = AdLoader(adUnit)
                tasks[adUnit] = current
            }
            loader = current
        }
        return loader
    }

    fun enqueue(task: AdTask) {
        task.dispatchStatusChanged(AdStatus.LOAD_START)
        pending.items.add(task)
        drain()
    }

    @Synchronized
    fun drain() {
        if (draining.get()) return
        draining.set(true)
        while (true) {
            val task = pending.items.poll() ?: break
            if (passesFilters(task)) {
                val loader = taskFor(task)
                if (loader == null) {
                    // A task without a loader leaves the pending queue with no status change.
                    continue
                }
                loader.queue.items.add(task)
                loader.requestLoad(false)
            } else {
                task.dispatchStatusChanged(AdStatus.LOAD_FAILED)
            }
        }
        draining.set(false)
    }

    /**
     * Rejects the task as soon as any repository filter returns true for its parameter. With no
     * filters, every task passes.
     */
    fun passesFilters(task: AdTask): Boolean {
        AdRepository.getInstance().listeners.forEach { filter ->
            val result = filter.apply(task.getParameter())
            if (BuilderDecoder.matches(byteArrayOf(94), 60, result)) {
                AdLogTag.info(
                    StringDecoder.decode(byteArrayOf(), 43),
                    TextDecoder.decode(byteArrayOf(), 147) + task.getParameter() + ""
                )
            }
            if (result) {
                return false
            }
        }
        return true
    }
}
