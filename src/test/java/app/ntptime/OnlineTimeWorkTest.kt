package app.ntptime

import android.os.Looper
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.tz.gg.appproxy.online.OnlineTimeWork
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OnlineTimeWorkTest {

    @Test
    fun onlineTimeWorkReadsTheTimeFromTheServerAndRunsAgain() {
        val context = RuntimeEnvironment.getApplication()
        OnlineTimeWork.schedule(context, 0L)

        val deadline = System.currentTimeMillis() + 10_000
        while (OnlineTimeStore.getOnlineTime() == 0L && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // the time comes from the server stand-in's Date header (whole seconds)
        assertTrue(Math.abs(OnlineTimeStore.getOnlineTime() - System.currentTimeMillis()) < 60_000)
        assertTrue(ServerTime.getTime() > 0L)

        // the work has queued its next run
        val next = WorkManager.getInstance(context).getWorkInfosForUniqueWork(OnlineTimeWork.uniqueWorkName).get()
        assertTrue(next.any { it.state == WorkInfo.State.ENQUEUED })
    }
}
