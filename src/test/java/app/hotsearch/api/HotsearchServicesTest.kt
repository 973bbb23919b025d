/*
 * Calls the hot-search service and blocks until its first answer arrives. The checks then pin that
 * answer exactly: five top words, with the first one's keyword equal to the one given here.
 */
package app.hotsearch.api

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HotsearchServicesTest {

    @Test
    fun theHotWordsComeFromTheServer() {
        val response = HotsearchServices.schedulerLazy.value.fetchHotspot().blockingFirst()
        val words = response.result!!.topWords!!
        assertEquals(5, words.size)
        assertEquals("手机清理", words[0].keyword)
    }
}
