package app.cache.repo

interface Switchable {
    fun isEnabled(): Boolean = doJob()

    /** The job's step, the name the recycle-bin jobs implement it under (the dispatcher calls isEnabled). */
    fun doJob(): Boolean = isEnabled()

    class ValueHolder(@JvmField var value: Any)
}
