/*
 * Keeps one shared list of CacheRecord in a ValueStore. Each change copies the current list, edits
 * the copy and publishes it, so this class never edits a published list in place.
 */
package app.cache.repo

import app.cache.model2.CacheRecord
import common.lifecycle.ValueStore
import java.util.ArrayList

class CacheRepository {

    @JvmField
    val cache: ValueStore<List<CacheRecord>> = ValueStore()

    companion object {
        @JvmField
        val lazyInstance: Lazy<CacheRepository> = lazy(LazyThreadSafetyMode.NONE) { CacheRepository() }

        init {
            oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 80)
        }

        // Creates the repository on the first call and returns that same instance afterwards.
        fun getInstance(): CacheRepository {
            return lazyInstance.value
        }
    }

    // Removes the given entries when force is set, otherwise adds those not yet present.
    fun applyBatch(newEntries: List<CacheRecord>, force: Boolean) {
        val existing = ArrayList<CacheRecord>()
        val current = this.cache.current()
        if (current != null) {
            existing.addAll(current)
        }
        // Membership uses CacheRecord.equals, which compares timestamps only, so a new record with
        // an existing record's timestamp is skipped when adding and removes that record when force
        // is set.
        if (force) {
            existing.removeAll(newEntries)
        } else {
            for (record in newEntries) {
                if (!existing.contains(record)) {
                    existing.add(record)
                }
            }
        }
        this.cache.publish(existing)
    }

    fun remove(record: CacheRecord) {
        val existing = ArrayList<CacheRecord>()

        val current = this.cache.current()
        if (current != null) {
            existing.addAll(current)
        }

        if (existing.contains(record)) {
            existing.remove(record)
        }

        this.cache.publish(existing)
    }
}
