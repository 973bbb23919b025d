package com.tz.gg.pipe.kl

import app.core.Startable
import com.alibaba.android.arouter.facade.template.IProvider

/** The lock-screen module, a router provider: its state and the watcher that the app proxy starts. */
interface KL : IProvider {
    fun onLockStateChanged(enabled: Boolean)

    fun isEnabled(): Boolean

    fun getWatcher(): Startable

    fun runner(): Startable = getWatcher()
}
