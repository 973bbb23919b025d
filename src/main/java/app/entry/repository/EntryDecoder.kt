/*
 * Lazily fetches the database's entry DAO and decrypts scan results read from it. The DAO is
 * created on the first access of dbLazy or dao, and onEntriesLoaded forwards to decodeEntries.
 */
package app.entry.repository

import app.auth.session.refresh.StringDecryptor
import app.ad.dao.EntrySource
import app.scan.model.ScanResult
import com.vellafen.api.db.JunkDatabase

class EntryDecoder {

    val dbLazy: Lazy<Any> = lazy(DatabaseLookup)

    /**
     * Casts on each read, and fails with a ClassCastException if the DAO isn't an EntrySource.
     */
    val dao: EntrySource
        get() = dbLazy.value as EntrySource

    /**
     * Returns the same list it received, mutated in place, or null for null input.
     */
    fun onEntriesLoaded(data: List<ScanResult>?): List<ScanResult>? = decodeEntries(data)

    // Decrypts both stored fields of every entry in place and strips a fixed token from the result.
    fun decodeEntries(data: List<ScanResult>?): List<ScanResult>? =
        data?.apply {
            for (item in this) {
                val extra = item.items
                val extraEx = item.extra
                // Null or empty fields are skipped and left unchanged.
                if (extra.isNullOrEmpty().not()) {
                    val decrypted = StringDecryptor.decrypt(extra!!)
                    item.items = decrypted.replace(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 72), "")
                }
                if (extraEx.isNullOrEmpty().not()) {
                    val decryptedEx = StringDecryptor.decrypt(extraEx!!)
                    item.extra = decryptedEx.replace(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 182), "")
                }
            }
        }

    object DatabaseLookup : () -> Any {
        override fun invoke(): Any = JunkDatabase.Companion.getInstance().entryDao()
    }
}
