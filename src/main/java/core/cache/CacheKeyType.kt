package core.cache

/** Where a task executor hands its tasks: something that runs a posted task, such as a thread's handler. */
interface CacheKeyType {
    fun post(r: Runnable)
}
