/*
 * Increments an integer kept under LockManager.counterKey and suspends on each Rx store call; when
 * skipDelay is true the stored value is not read, so the counter is written as 1.
 */
package app.startup.tasks

import app.base.store.SchedulerProvider
import kotlinx.coroutines.rx3.await

suspend fun pollingCoroutine(skipDelay: Boolean) {
    var delaySeconds = 0;
    if (!skipDelay) {
        delaySeconds =
            SchedulerProvider.getStore().getInt(
                LockManager.counterKey,
                delaySeconds
            ).await()
    }

    // 计数加一后写回
    SchedulerProvider.getStore().putInt(
        LockManager.counterKey,
        delaySeconds + 1
    ).await()
}
