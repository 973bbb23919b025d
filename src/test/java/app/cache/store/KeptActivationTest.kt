package app.cache.store

import android.os.Looper
import app.auth.session.refresh.OnlineAtRecord
import app.base.core.common.storage.record.RecordCache
import app.sdk.core.startup.consent.ConsentHandler
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import strings.codec.StringDecoder

/** The activation report's reuse rule (its own class: the kept record and the current one live for the process). */
@RunWith(RobolectricTestRunner::class)
class KeptActivationTest {

    @Test
    fun aReportKeptLessThanFiveSecondsAgoIsReusedWithoutAskingTheServer() {
        // the answer of a report just made, as the start keeps it (the server stand-in's answer says 3600 s)
        RecordCache.getInstance().put(StringDecoder.decode(byteArrayOf(), 6), OnlineAtRecord(atTime = 120L))

        ConsentHandler.instance.onAgreed()
        val deadline = System.currentTimeMillis() + 10_000
        while (SettingsStore.getCurrent() === SettingsStore.defaultRecord && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertEquals(120L, SettingsStore.getCurrent().interval)
    }
}
