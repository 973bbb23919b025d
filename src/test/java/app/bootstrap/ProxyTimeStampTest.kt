/*
 * Checks that starting the proxy with no stored time writes the current time. The same value must
 * be read back from both PrefsStore and the KvStore provider under the proxy's time key.
 */
package app.bootstrap

import app.sdk.core.startup.consent.ConsentHandler
import app.storage.files.PrefsStore
import base.storage.kv.KvStore
import host.AppHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProxyTimeStampTest {

    @Test
    fun startingTheProxyStampsItsTimeWhenNoneIsStored() {
        AppProxy.initialized = false // a proxy started by an earlier test's application
        val before = System.currentTimeMillis()
        ConsentHandler.instance.onAgreed()
        AppHost.idle()

        // -1 comes back when nothing was stored, which fails the check below.
        val stamped = PrefsStore.getLong(AppProxy.timeKey(), -1L)
        assertTrue(stamped >= before)
        assertEquals(stamped, KvStore.provider.get().getLong(AppProxy.timeKey(), -1L).blockingGet())
    }
}
