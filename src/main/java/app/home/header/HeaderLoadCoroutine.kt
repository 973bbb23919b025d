/*
 * An extension on HeaderLoadTask waits two seconds on the IO dispatcher, then refreshes
 * AdBaseLoader using the task's localStatName and targetInfo.value.
 */
package app.home.header

import app.model.Settings2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun HeaderLoadTask.loadHeader(targetInfo: Settings2.ConfigData) {
    // 先在 IO 线程等待 2 秒，再刷新
    withContext(Dispatchers.IO) {
        delay(2000)
    }
    AdBaseLoader.refresh(this@loadHeader.localStatName, targetInfo.value)
}
