/*
 * Registers one broadcast receiver on the application for screen off, screen on and user present.
 * It hands each of these broadcasts to every receiver in the lock manager's list, in list order.
 */
package com.tz.gg.zz.lock

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import app.core.Startable
import app.startup.tasks.LockManager
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The lock screen's watcher: once started, it hands each screen broadcast (off, on, unlocked) to the lock
 * manager's receivers.
 */
class LockScreenWatcher(private val application: Application) : Startable {

    private val started = AtomicBoolean(false)

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The list is read on each broadcast rather than once at start.
            for (callback in LockManager.receivers) {
                callback.onReceive(context, intent)
            }
        }
    }

    override fun start() {
        // compareAndSet lets only the first call register, so repeated or concurrent starts don't
        // add a second receiver that would deliver each broadcast twice.
        if (!started.compareAndSet(false, true)) {
            return
        }
        val filter = IntentFilter().apply {
            addAction(Intent.ACTION_SCREEN_OFF)
            addAction(Intent.ACTION_SCREEN_ON)
            addAction(Intent.ACTION_USER_PRESENT)
        }
        application.registerReceiver(receiver, filter)
    }
}
