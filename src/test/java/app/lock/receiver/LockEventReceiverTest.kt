/*
 * Sends the lock event's broadcast to the application and runs the main looper. It then checks,
 * through the messages ShadowLog kept for the ListenerDispatcher tag, that a screen view with the
 * expected hidden name was logged.
 */
package app.lock.receiver

import android.content.Intent
import android.os.Looper
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import strings.codec.StringDecoder

@RunWith(RobolectricTestRunner::class)
class LockEventReceiverTest {

    @Test
    fun aLockEventReachesTheReceiverWhichReportsItWhileNoAdIsReady() {
        // the lock event of code 2, on the action that the receiver matches (a hidden string)
        RuntimeEnvironment.getApplication().sendBroadcast(Intent(StringDecoder.codeTwoAction()))
        shadowOf(Looper.getMainLooper()).idle()

        val views = ShadowLog.getLogsForTag("ListenerDispatcher").map { it.msg }
        // The message list is used as the failure text, so a failed run shows what was logged.
        assertTrue(views.toString(), views.contains("onScreenView: " + StringDecoder.decode(byteArrayOf(), 189)))
    }
}
