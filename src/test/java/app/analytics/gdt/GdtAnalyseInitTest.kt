/*
 * Checks that, after consent, an event given to the listener dispatcher reaches the statistics
 * SDK. Its TJManager log line must carry the event name, its parameter and an appid field.
 */
package app.analytics.gdt

import app.bootstrap.ListenerDispatcher
import app.sdk.core.startup.consent.ConsentHandler
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class GdtAnalyseInitTest {

    @Test
    fun onceThePolicyIsAgreedToTheStartHandsTheAppsEventsToTheStatisticsSdk() {
        // the start sets up the routed statistics SDK (/platform/analysegdt/gdt) with the app proxy
        ConsentHandler.instance.onAgreed()

        ListenerDispatcher.onEvent("opened", mapOf("from" to "test"))

        val sent = ShadowLog.getLogsForTag("TJManager").map { it.msg }
        // The logged lines serve as the failure message, so a miss shows what was sent.
        assertTrue(sent.toString(), sent.any { it.startsWith("opened ") && it.contains("from=test") && it.contains("appid=") })
    }
}
