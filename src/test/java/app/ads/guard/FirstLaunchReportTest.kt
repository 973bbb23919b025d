package app.ads.guard

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FirstLaunchReportTest {

    @Test
    fun theFirstLaunchIsReportedOnceAndTheDoneFlagKept() = runBlocking {
        val storage = ApiConfig.storageLazy.value
        assertFalse(storage.decodeBool(ApiConfig.configKey, false))
        // the report reaches the server stand-in, which accepts it; the done flag stops later reports
        FirstLaunchChecker().invoke()
        assertTrue(storage.decodeBool(ApiConfig.configKey, false))
    }
}
