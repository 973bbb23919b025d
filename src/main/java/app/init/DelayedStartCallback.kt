/*
 * ForegroundTracker listener that, on each foreground event, waits ten seconds on the IO
 * dispatcher. It then runs FirstLaunchChecker if ApiConfig.isInitialized is still false.
 */
package app.init

import app.ads.guard.ApiConfig
import app.ads.guard.FirstLaunchChecker
import app.executor.ForegroundTracker
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DelayedStartCallback : ForegroundTracker.Listener {
    override fun onForeground() {
        GlobalScope.launch(
            context = Dispatchers.IO,
        ) {
            delay(TimeUnit.SECONDS.toMillis(10))
            // 延迟10秒后只执行一次
            if (!ApiConfig.isInitialized) {
                // The flag is set before launching, so later foreground events whose delay ends
                // afterwards skip the check.
                ApiConfig.isInitialized = true
                // With no context given, this coroutine runs on Dispatchers.Default, not IO.
                GlobalScope.launch {
                    FirstLaunchChecker().invoke()
                }
            }
        }
    }

    override fun onBackground() {}
}
