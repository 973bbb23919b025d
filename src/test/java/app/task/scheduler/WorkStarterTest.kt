package app.task.scheduler

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.sdk.core.startup.consent.ConsentHandler
import com.tz.gg.appproxy.wk.AppAliveWork
import com.tz.gg.appproxy.wk.OlCfgUpdateWork
import com.tz.gg.appproxy.wk.SdkConfigUpdateWork
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
class WorkStarterTest {

    private fun infos(name: String) =
        WorkManager.getInstance(RuntimeEnvironment.getApplication()).getWorkInfosForUniqueWork(name).get()

    /** The work queued under [name] now is a later run than [first] (the first run ended and queued the next). */
    private fun requeued(name: String, first: WorkInfo) =
        infos(name).any { it.id != first.id && it.state == WorkInfo.State.ENQUEUED }

    @Test
    fun theStartSchedulesTheWorkersAndTheyRunAndQueueTheirNextRun() {
        // once the privacy policy is agreed to, the app proxy starts and schedules the work
        ConsentHandler.instance.onAgreed()
        val alive = infos(AppAliveWork.workName).single()
        val cfg = infos(OlCfgUpdateWork.workName).single()
        assertTrue(infos(SdkConfigUpdateWork.baseName).isNotEmpty())

        // the host's network is up and validated (the workers need a connected network)
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        val network = connectivity.activeNetwork!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(network, capabilities)
        shadowOf(connectivity).networkCallbacks.forEach { it.onCapabilitiesChanged(network, capabilities) }

        // the keep-alive and config workers run and queue their next run
        val deadline = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < deadline &&
            !(requeued(AppAliveWork.workName, alive) && requeued(OlCfgUpdateWork.workName, cfg))
        ) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertTrue(requeued(AppAliveWork.workName, alive))
        assertTrue(requeued(OlCfgUpdateWork.workName, cfg))
    }
}
