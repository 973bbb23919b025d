/*
 * Gets the lock-screen module through ARouter, which also fills the lock config, and registers a
 * receiver callback with LockManager. It then starts the module's runner and sends a screen-off
 * broadcast. Exactly that one action must reach the callback.
 */
package app.startup

import android.content.Context
import android.content.Intent
import android.os.Looper
import app.startup.config.LockConfigHolder
import app.startup.tasks.LockManager
import com.alibaba.android.arouter.launcher.ARouter
import com.tz.gg.pipe.kl.KL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LockScreenModuleTest {

    @Test
    fun theRoutedModuleStartsItsWatcherWhichHandsScreenBroadcastsToTheLockReceivers() {
        val module = ARouter.getInstance().build("/kls/kl").navigation() as KL
        assertNotNull(LockConfigHolder.config)

        val received = mutableListOf<String?>()
        // The callback is added before the runner starts and the broadcast is sent, so it is in
        // place when the watcher hands the broadcast on.
        LockManager.receivers.add(object : LockManager.ReceiverCallback {
            override fun onReceive(context: Context, intent: Intent) {
                received.add(intent.action)
            }
        })
        module.runner().start()
        RuntimeEnvironment.getApplication().sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))
        // Broadcast delivery runs on the main looper, so idling is needed before the list is read.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(Intent.ACTION_SCREEN_OFF), received)
    }
}
