/*
 * Connects AbMatchManager to two observed sources, the session config snapshot and the app ready
 * state, and asks it to refresh when either changes. The config observer sets the interval before
 * it refreshes, so later refreshes use the remote value instead of the initial -1.
 */
package app.abtest

import androidx.lifecycle.Observer
import app.bootstrap.AppProxy
import app.auth.session.refresh.ConfigSnapshot
import app.auth.session.refresh.SessionManager
import strings.codec.StringDecoder as EncodedCheck

/**
 * AB 测试初始化器。
 * 订阅会话配置与应用就绪状态，并在其变化时刷新 AB 匹配状态。
 */
class AbInitAction {
    /**
     * AB 测试初始化入口。
     *
     * 1. 订阅会话配置状态，获取 AB 刷新间隔配置。
     * 2. 订阅应用就绪状态，满足条件时执行刷新。
     */
    suspend operator fun invoke() {
        SessionManager.sessionHolder.observeForever(AbConfigObserver)
        AppProxy.readyState.observeForever(AbFlagObserver)
    }

    /* --------------------------------- Observers --------------------------------- */

    /**
     * AB 配置快照观察器。
     *
     * 从会话配置中读取 AB 测试刷新时间(秒，无法解析时为 86400)，并转换为毫秒。
     */
    private object AbConfigObserver : Observer<ConfigSnapshot?> {
        override fun onChanged(value: ConfigSnapshot?) {
            val config = value?.remoteConfig
            // A null snapshot, or one without remote config, leaves the interval unchanged and
            // triggers no refresh.
            if (config != null) {
                // For example, "3600" becomes 3,600,000 ms.
                val seconds = config.abRefreshInterval.toLongOrNull() ?: AbMatchManager.DEFAULT_INTERVAL_SECONDS
                AbMatchManager.refreshIntervalMillis = seconds * 1000L
                AbMatchManager.refresh()
            }
        }
    }

    /**
     * 应用就绪状态观察器。
     */
    private object AbFlagObserver : Observer<Boolean?> {
        override fun onChanged(value: Boolean?) {
            if (EncodedCheck.matches(byteArrayOf(-89, -45), 206, value)) {
                AbMatchManager.refresh()
            }
        }
    }
}
