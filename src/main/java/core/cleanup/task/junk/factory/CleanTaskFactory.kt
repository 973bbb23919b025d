package core.cleanup.task.junk.factory

import app.junk.scan.FileCleaner
import scheduler.client.ClientFactory

/**
 * The chat-app clean tasks, as the scan clients of the client factory: the one of task id 2 (the WeChat page's,
 * whose clean the scheduler runs as task 2) and the one of task id 4 (the QQ page's).
 */
object CleanTaskFactory {
    fun createWeixinTask(callback: FileCleaner.Callback?): FileCleaner = with(ClientFactory) { createHttp2Client(callback) }

    fun createQqTask(callback: FileCleaner.Callback?): FileCleaner = with(ClientFactory) { createClient(callback) }
}
