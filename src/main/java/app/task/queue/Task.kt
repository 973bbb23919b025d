/*
 * Holds a named, prioritized unit of work with a pending-then-dispatched state, the callback run
 * on dispatch and a unique id.
 */
package app.task.queue

import java.util.concurrent.atomic.AtomicInteger
import strings.codec.StringDecoder

/**
 * 可执行工作单元，由 [TaskDispatcher] 管理。
 */
class Task(
    val name: String,
    val priority: Int,
) {
    var state: Int = STATE_PENDING
    /**
     * Must be set before dispatch; running an unset callback throws.
     */
    lateinit var callback: Runnable
    val id: Int = idCounter.getAndIncrement()

    override fun toString(): String =
        '{' + name + ':' + priority +
            StringDecoder.decode(byteArrayOf(), 105) +
            id + ':' + hashCode() + '}'

    /**
     * Equality ignores id and state, so two tasks with equal name and priority match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return (other is Task) &&
            name == other.name &&
            priority == other.priority
    }

    override fun hashCode(): Int = name.hashCode() * 31 + priority

    companion object {
        val idCounter: AtomicInteger = AtomicInteger(1)

        const val STATE_PENDING: Int = 1
        const val STATE_DISPATCHED: Int = 2

        const val PRIORITY_DELAYED: Int = 0x1
    }
}
