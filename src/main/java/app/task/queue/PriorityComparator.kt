/*
 * Orders tasks so higher priority values leave the queue first.
 */
package app.task.queue

/**
 * 按优先级数值降序排列的比较器，数值较大的任务排在队首。
 */
object PriorityComparator : Comparator<Task> {
    override fun compare(lhs: Task, rhs: Task): Int = rhs.priority - lhs.priority
}
