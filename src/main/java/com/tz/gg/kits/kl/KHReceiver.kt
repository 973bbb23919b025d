package com.tz.gg.kits.kl

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * The home-key receiver: while its owner lives, the system's close-dialogs broadcast (sent on the home and recent-apps
 * keys) hands its reason to [listener].
 */
class KHReceiver(private val listener: MessageListener) : BroadcastReceiver() {

    interface MessageListener {
        fun onMessage(message: String)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action != Intent.ACTION_CLOSE_SYSTEM_DIALOGS) return
        val reason = intent.getStringExtra("reason") ?: return
        listener.onMessage(reason)
    }

    /** Registers now and unregisters when [owner] is destroyed. */
    fun observeLifecycle(owner: LifecycleOwner) {
        val context = when (owner) {
            is Context -> owner
            is androidx.fragment.app.Fragment -> owner.requireContext()
            else -> return
        }
        context.registerReceiver(this, IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS))
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                context.unregisterReceiver(this@KHReceiver)
            }
        })
    }
}
