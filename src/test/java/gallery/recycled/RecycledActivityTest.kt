package gallery.recycled

import host.AppHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RecycledActivityTest {

    @Test
    fun theRecycleBinRouteOpensTheBinWithItsTwoFolders() {
        // the bin's model reads the gallery database's records (their SQL is hidden, so the folders stay empty)
        val page = AppHost.open("/gallery/recycled")

        assertTrue(page is RecycledActivity)
        page as RecycledActivity
        assertEquals(2, page.binding.tabLayout.tabCount)
        assertEquals(2, page.binding.viewPager.adapter!!.count)
    }
}
