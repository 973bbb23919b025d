/*
 * Runs a task once the network is available: directly if it is up now, else through a connectivity
 * broadcast receiver on the app context. The receiver unregisters itself and runs the task at the
 * first broadcast that finds the network up. A lifecycle observer unregisters it when the owner is
 * destroyed.
 */
package app.base.common.core.framework.support

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.di.AppComponentHolder
import app.network.update.NetworkCheck

/**
 * Runs a task once the network is connected: at once when it is, else at the next connectivity change that
 * connects it, while [owner] lives.
 */
class NetworkHelper(private val owner: LifecycleOwner) {

    fun runWhenConnected(task: Runnable) {
        if (NetworkCheck.isNetworkAvailable()) {
            task.run()
            return
        }
        // A destroyed lifecycle sends no further ON_DESTROY, so a receiver registered now would
        // stay registered.
        if (owner.lifecycle.currentState == Lifecycle.State.DESTROYED) return
        val context = AppComponentHolder.baseAppComponent.context()
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(c: Context, intent: Intent) {
                // Broadcasts also come on disconnects, so each one checks again before acting.
                if (NetworkCheck.isNetworkAvailable()) {
                    context.unregisterReceiver(this)
                    task.run()
                }
            }
        }
        @Suppress("DEPRECATION")
        context.registerReceiver(receiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        // The receiver may already be unregistered after running the task; runCatching swallows
        // the error from unregistering it twice.
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) runCatching { context.unregisterReceiver(receiver) }
        })
    }
}
