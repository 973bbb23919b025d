/*
 * Checks how CacheRepository folds batches and single removals into its cache list. After each
 * call the Robolectric main looper is idled, so the posted update has landed before cache.value is
 * read.
 */
package app.cache.repo

import android.os.Looper
import app.cache.model2.CacheRecord
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CacheRepositoryTest {

    @Test
    fun recycleBinSelectionTakesBatchesAndSingleRemovals() {
        val repository = CacheRepository()
        val photo = CacheRecord(1L, "/recycle/a.jpg", 100L, null, 0L)
        val video = CacheRecord(2L, "/recycle/b.mp4", 200L, null, 0L)

        repository.applyBatch(listOf(photo, video), false)
        shadowOf(Looper.getMainLooper()).idle()
        // Applying photo again with false leaves the list as photo, video. A record already held
        // is not added a second time, and the records not in the batch stay.
        repository.applyBatch(listOf(photo), false)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(photo, video), repository.cache.value)

        repository.remove(video)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(photo), repository.cache.value)

        // With true the batch is taken out instead: removing photo from [photo] leaves an empty
        // list.
        repository.applyBatch(listOf(photo), true)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<CacheRecord>(), repository.cache.value)
    }
}
