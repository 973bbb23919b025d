package app.auth.session.refresh

import host.AppHost
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SessionManagerTest {

    @Test
    fun updateFetchesTheOnlineConfigIntoTheSession() {
        AppHost.idle()
        SessionManager.instance.update(true)
        val deadline = System.currentTimeMillis() + 10_000
        while (SessionManager.lastRefreshTime.value == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            AppHost.idle()
        }
        assertNotNull(SessionManager.getSession())
        assertTrue(SessionManager.lastRefreshTime.value!! > 0)
    }
}
