package app.sync.work

import app.ntptime.OnlineTimeWorkAction
import app.ntptime.OnlineWorkRegistry
import app.sdk.core.startup.consent.ConsentHandler
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CacheRefreshTaskTest {

    @Test
    fun theStartRegistersTheTaskAndANetworkTimePassRunsIt() {
        // the start registers the task as an online work
        ConsentHandler.instance.onAgreed()
        assertTrue(OnlineWorkRegistry.workers[LogTags.TAG] is CacheRefreshTask)

        // a network-time pass runs it; with the network up its job is done and it leaves the pass
        OnlineTimeWorkAction()
        assertFalse(OnlineWorkRegistry.workers.containsKey(LogTags.TAG))
    }
}
