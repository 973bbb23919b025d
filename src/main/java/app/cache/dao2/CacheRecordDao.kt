/*
 * Declares storage operations for CacheRecord: insert, read all, observe all or by title as
 * LiveData, and delete by id.
 */
package app.cache.dao2

import androidx.lifecycle.LiveData
import app.cache.model2.CacheRecord

interface CacheRecordDao {
    fun insert(record: CacheRecord): Long

    fun getAll(): List<CacheRecord>

    fun observeAll(): LiveData<List<CacheRecord>>

    fun observeByTitle(title: String): LiveData<List<CacheRecord>>

    fun deleteById(id: Long)
}
