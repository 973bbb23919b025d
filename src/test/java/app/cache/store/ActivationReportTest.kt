package app.cache.store

import android.os.Looper
import app.base.core.common.storage.record.RecordCache
import app.sdk.core.startup.consent.ConsentHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import strings.codec.StringDecoder

@RunWith(RobolectricTestRunner::class)
class ActivationReportTest {

    @Test
    fun theStartReportsTheActivationAndKeepsTheAnswer() {
        // once the privacy policy is agreed to, the start sends the device's fields to the activation API
        ConsentHandler.instance.onAgreed()
        val deadline = System.currentTimeMillis() + 10_000
        while (SettingsStore.getCurrent() === SettingsStore.defaultRecord && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        // the server stand-in's record is the current one, and is kept for the next start
        assertEquals(3600L, SettingsStore.getCurrent().interval)
        val kept = RecordCache.getInstance().get(StringDecoder.decode(byteArrayOf(), 6))
        assertTrue(kept.json.contains("3600"))
    }
}
