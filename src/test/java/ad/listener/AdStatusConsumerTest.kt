/*
 * Checks that an ad status consumer hands each result's status to its lambda in order. It also
 * checks that the close action, fed every status, runs for CLOSE and ERROR but not for
 * LOAD_SUCCESS.
 */
package ad.listener

import app.ad.model.AdResult
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import app.ad.control.action.AdStatusConsumer as CloseActionConsumer

@RunWith(RobolectricTestRunner::class)
class AdStatusConsumerTest {
    @Test
    fun adResultsReachTheCallerAndCloseOrErrorRunsTheCloseAction() {
        var closes = 0
        // Imported under an alias because its name clashes with the consumer under test; here it
        // counts its runs.
        val closeAction = CloseActionConsumer { closes++ }
        val reported = mutableListOf<AdStatus>()
        val consumer = AdStatusConsumer<String> { status ->
            reported.add(status)
            closeAction.accept(status)
        }
        consumer.accept(AdResult("insert", AdStatus.LOAD_SUCCESS, ""))
        consumer.accept(AdResult("insert", AdStatus.CLOSE, ""))
        consumer.accept(AdResult("insert", AdStatus.ERROR, "no fill"))
        assertEquals(listOf(AdStatus.LOAD_SUCCESS, AdStatus.CLOSE, AdStatus.ERROR), reported)
        // Two of the three statuses (CLOSE and ERROR) run the close action.
        assertEquals(2, closes)
    }
}
