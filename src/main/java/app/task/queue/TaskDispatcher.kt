/*
 * Runs tasks from a shared priority queue, where enqueue and cancel both hand the head task to
 * process. A pending head runs at once, or, with priority 1, is first posted to the main-thread
 * handler for 150 ms. Dispatched tasks stay queued, so later visits find them non-pending and
 * count reentries until one is cancelled.
 */
package app.task.queue

import android.os.Handler
import android.os.Looper
import android.os.Message
import app.common.log.Logger.AdViewRegistry as LogFactory
import app.executor.WeakCallbackHandler
import strings.codec.StringDecoder as StringCipher
import java.util.PriorityQueue
import strings.codec.StringDecoder

/**
 * 任务队列执行器。
 *
 * 管理一个按优先级排序的任务队列。处于非待执行状态的任务会累计重入深度，
 * 超过阈值后被取消。延迟执行通过主线程处理程序 [mainHandler] 进行。
 */
internal object TaskDispatcher : Handler.Callback {

    val label: String = decodeChained(byteArrayOf(), 114)
    val logger: LogFactory.Logger = LogFactory.getLogger(decodeChained(byteArrayOf(), 34))

    /** 待执行任务的优先队列，按 [PriorityComparator] 排序。 */
    val pendingQueue: PriorityQueue<Task> by lazy(QueueFactory)

    /** 惰性创建的主线程处理程序，以本对象作为消息回调。 */
    val mainHandler: Handler by lazy(HandlerFactory)

    /** 重入深度——处理非待执行状态的任务时递增。 */
    var reentryDepth: Int = 0

    private object QueueFactory : () -> PriorityQueue<Task> {
        /**
         * Starts with room for five tasks; the queue grows as needed.
         */
        override fun invoke(): PriorityQueue<Task> = PriorityQueue(5, PriorityComparator)
    }

    private object HandlerFactory : () -> Handler {
        /**
         * Built on the main looper, so delayed processing runs on the main thread.
         */
        override fun invoke(): Handler = WeakCallbackHandler(TaskDispatcher, Looper.getMainLooper())
    }

    /**
     * 将 [task] 加入队列，并尝试处理队首任务。
     */
    fun enqueue(task: Task) {
        logger.debug(decodeChained(byteArrayOf(), 179) + task)
        synchronized(this) {
            pendingQueue.add(task)
        }
        // Only the head is tried; other queued tasks wait for a later enqueue or cancel.
        val pending = pendingQueue.peek()
        if (pending != null) {
            process(pending, false)
        }
    }

    /** 按 [id] 取消任务，并尝试处理下一个。 */
    fun cancel(id: Int) {
        // Matches by id, not equals, and removes at most one task.
        val iterator = pendingQueue.iterator()
        while (iterator.hasNext()) {
            val task = iterator.next()
            if (task.id == id) {
                logger.debug(decodeChained(byteArrayOf(), 75) + task)
                iterator.remove()
                break
            }
        }
        logger.debug(decodeChained(byteArrayOf(), 236) + ' ' + id)
        // The removal may expose a new head, which gets its turn here.
        pendingQueue.peek()?.let { process(it, false) }
    }

    /**
     * 执行或延迟 [task]。
     *
     * 任务不处于待执行状态时递增重入深度，深度超过 3 后取消该任务。
     * 由处理程序回调进入时（[fromHandler] 为 true）不再延迟；
     * 否则 [Task.PRIORITY_DELAYED] 任务延迟 150 毫秒后再处理。
     * 队列中存在更高优先级任务时不执行。
     */
    fun process(task: Task, fromHandler: Boolean) {
        if (task.state != Task.STATE_PENDING) {
            // Example: the depth goes 0 to 4 over four visits; the fifth visit cancels the task.
            if (reentryDepth > 3) {
                logger.debug(StringDecoder.decode(byteArrayOf(), 247))
                cancel(task.id)
            } else {
                reentryDepth += 1
            }
            logger.debug(
                decodeChained(byteArrayOf(), 121) + ' ' + task.toString() +
                    StringDecoder.decode(byteArrayOf(), 197) + reentryDepth
            )
            return
        }

        // Reaching a pending task clears the count, so only consecutive non-pending visits add up.
        reentryDepth = 0

        // Examples: priority 1 from enqueue waits 150 ms; priority 1 from the handler, or any
        // other priority, waits 0.
        val delay = if (fromHandler || task.priority != Task.PRIORITY_DELAYED) 0L else 150L
        logger.debug(decodeChained(byteArrayOf(), 16) + ',' + task.toString() +
                decodeChained(byteArrayOf(), 174) + delay)

        if (delay == 0L) {
            // Checks every queued task regardless of state, so even a dispatched higher-priority
            // task blocks this one.
            val hasHigherPriority = pendingQueue.any { it.priority > task.priority }
            if (hasHigherPriority) {
                logger.debug(
                    decodeChained(byteArrayOf(), 16) + ' ' +
                        task.name + ' ' + decodeChained(byteArrayOf(), 30)
                )
                return
            }
            logger.debug(StringCipher.decode(byteArrayOf(), 238) + task.state +
                    StringDecoder.decode(byteArrayOf(), 38) + task)
            if (task.state == Task.STATE_PENDING) {
                logger.info(task.toString() + StringCipher.decode(byteArrayOf(), 194))
                // Marking before running means a re-entrant process call sees a non-pending task
                // instead of running it again.
                task.state = Task.STATE_DISPATCHED
                task.callback.run()
            }
            return
        }

        // handleMessage casts msg.obj back to the task and calls process with fromHandler true, so
        // it is not delayed again.
        val message = getHandler().obtainMessage(TASK_EXECUTE)
        message.obj = task
        getHandler().sendMessageDelayed(message, delay)
    }

    override fun handleMessage(msg: Message): Boolean {
        when (msg.what) {
            TASK_EXECUTE -> {
                logger.debug(decodeChained(byteArrayOf(), 199) + msg.obj)
                val task = msg.obj as Task
                process(task, true)
            }
        }
        // Returning true marks every message as handled, including unknown what codes.
        return true
    }

    fun getHandler(): Handler = mainHandler
    fun getQueue(): PriorityQueue<Task> = pendingQueue

    /** 就地解码：自末尾起逐字节与前一字节异或，再以 [key] 异或首字节，按 UTF-8 转为字符串。 */
    private fun decodeChained(bytes: ByteArray, key: Int): String {
        // Passes the bytes and key straight to StringDecoder.decode.
        return StringDecoder.decode(bytes, key)
    }

    private const val TASK_EXECUTE = 0x1
}
