/*
 * Runs each task by posting it to the wrapped delegate.
 */
package app.executor

import java.util.concurrent.Executor
import core.cache.CacheKeyType

class TaskExecutor(val delegate: CacheKeyType) : Executor {

    override fun execute(r: Runnable) {
        delegate.post(r)
    }
}
