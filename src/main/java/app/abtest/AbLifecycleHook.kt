/*
 * Refreshes AB state as online work, but only when the app is ready.
 */
package app.abtest

import app.bootstrap.AppProxy
import app.ntptime.OnlineWork

/**
 * AB 测试在线任务。
 * 应用已就绪时再次触发 AB 状态刷新。
 */
class AbLifecycleHook : OnlineWork {
    override fun execute() {
        if (AppProxy.isReady) {
            AbMatchManager.refresh()
        }
    }
}
