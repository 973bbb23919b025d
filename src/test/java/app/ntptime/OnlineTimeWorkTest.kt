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
    fun onlineTimeWorkAsksForTheTimeAndRunsAgain() {
        val context = RuntimeEnvironment.getApplication()
        OnlineTimeWork.schedule(context, 0L)
        val workManager = WorkManager.getInstance(context)
        val first = workManager.getWorkInfosForUniqueWork(OnlineTimeWork.uniqueWorkName).get().single().id

        // the work runs (NetworkTime's request method is a hidden placeholder, so the request itself stops there)
        // and queues its next run under the same name
        val deadline = System.currentTimeMillis() + 10_000
        fun queuedAgain() = workManager.getWorkInfosForUniqueWork(OnlineTimeWork.uniqueWorkName).get()
            .any { it.id != first && it.state == WorkInfo.State.ENQUEUED }
        while (!queuedAgain() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(queuedAgain())
    }
}
