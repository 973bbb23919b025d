package app.entry.repository

import app.ad.dao.EntrySource
import app.scan.model.ScanResult

class EntryRepository {

    companion object {

        private val instanceLazy = lazy(RepositoryFactory)

        val instance: EntryRepository
            get() = instanceLazy.value

        /** The instance, by the call the path scanner uses. */
        @JvmName("instanceOf")
        fun getInstance() = instance
    }

    private val decoder: EntryDecoder = EntryDecoder()

    /** The entry DAO with its decoding step, as the user-app scan reads them. */
    val entrySource: EntryDecoder
        get() = decoder

    fun loadEntries(keys: List<String>): List<ScanResult> {
        val dbAny = decoder.dbLazy.value
        val dao = dbAny as EntrySource
        val data = dao.loadByKeys(keys)
        decoder.decodeEntries(data)
        return data
    }

    object RepositoryFactory : () -> EntryRepository {
        override fun invoke(): EntryRepository = EntryRepository()
    }
}
