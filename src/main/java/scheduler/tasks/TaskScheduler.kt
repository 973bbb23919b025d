package scheduler.tasks

import app.junk.scan.DownloadServiceHolder
import app.junk.scan.FileCleaner
import app.junk.scan.ScanCollector
import app.junk.scan.ScanCoroutine
import app.junk.scan.ScanResult
import app.model.Collection2
import app.model.Track
import app.storage.files.CoroutineLauncher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 任务调度器，负责管理和分发各种任务。
 */
class TaskScheduler {

    val tasks by lazy { mutableMapOf<Int, FileCleaner>() }

    /**
     * 根据 ID 执行任务。
     *
     * @param taskId 任务 ID。
     * @param data 任务数据。
     */
    fun dispatch(taskId: Int, data: List<Track>) {
        tasks[taskId]?.let { CoroutineLauncher.launch(DownloadServiceHolder(it, data)) }
    }

    /**
     * 注册并异步运行指定的任务。
     *
     * @param client 任务对象。
     * @param onResult 任务结果回调。
     */
    suspend fun runSuspend(client: FileCleaner, onResult: (Collection2?) -> Unit) {
        tasks[client.retryCount] = client
        withContext(Dispatchers.IO, ScanCollector(client, onResult))
    }

    /**
     * 执行指定的任务。
     *
     * @param client 任务对象。
     * @param onResult 任务结果回调。
     */
    fun execute(client: FileCleaner, onResult: (Track?) -> Unit) {
        CoroutineLauncher.launch(ScanResult(client, onResult))
    }

    /** [execute] under the name the caton speed card calls. */
    fun scheduleTask(client: FileCleaner, onResult: (Track?) -> Unit) = execute(client, onResult)

    /**
     * 注册并执行一个新的任务。
     *
     * @param client 任务对象。
     */
    fun register(client: FileCleaner) {
        tasks[client.retryCount] = client
        CoroutineLauncher.launch(ScanCoroutine(client))
    }

    companion object {
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { TaskScheduler() }

        /** The instance, by the call most callers use. */
        @JvmName("instanceOf")
        fun getInstance() = instance
    }
}
