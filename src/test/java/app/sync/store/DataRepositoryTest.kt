/*
 * Saves a playlist through one repository instance and loads it through a new one. Equality
 * therefore shows the data came back from the store, not from the saving instance.
 */
package app.sync.store

import app.model.playlist.Playlist
import app.sync.store.repo.impl.DataRepositoryImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DataRepositoryTest {

    @Test
    fun theSavedPlaylistIsLoadedBackFromTheStore() {
        // An empty item list with the number 42L is enough for the equality check.
        val playlist = Playlist(emptyList(), 42L)
        assertTrue(DataRepositoryImpl().save(playlist))
        assertEquals(playlist, DataRepositoryImpl().load())
    }
}
