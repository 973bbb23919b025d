package app.abtest

import android.os.Looper
import app.auth.session.refresh.SessionManager
import host.AppHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AbConfigTest {

    @Test
    fun theAbSwitchTakesItsIntervalFromTheServersConfig() {
        // the start hooks the A/B switch to the session; the config worker fetches the config from the server stand-in
        AppHost.agreeAndFetchConfig()
        val deadline = System.currentTimeMillis() + 10_000
        while (AbMatchManager.refreshIntervalMillis != 43_200_000L && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertEquals(43_200_000L, AbMatchManager.refreshIntervalMillis)
        assertEquals(3, SessionManager.getSession()!!.getAdSdkConfig()!!.newsAdIntervalInt)
    }
}
