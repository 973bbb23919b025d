/*
 * Passes inserts, deletes and folder queries straight to the gallery DAO through the dao getter.
 */
package app.gallery.viewmodel

import androidx.lifecycle.LiveData
import app.cache.model2.CacheRecord
import app.feature.gallery.db.GalleryDao

/** The recycle bin's records in the gallery database. */
class RecycledRepository(private val source: GalleryDao?) {

    /**
     * Throws NullPointerException on use whenever the repository was built with a null DAO.
     */
    val dao: GalleryDao
        get() = source!!

    fun insert(record: CacheRecord): Long = dao.insert(record)

    fun delete(record: CacheRecord) {
        dao.deleteById(record.timestamp)
    }

    fun selectItems(folderPath: String): LiveData<List<CacheRecord>> = dao.observeByTitle(folderPath)
}
