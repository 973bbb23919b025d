/*
 * Stores a fetched OnlineAtRecord in the shared RecordCache under a decoded key, then makes it the
 * current record in SettingsStore.
 */
package app.cache.store

import app.base.core.common.storage.record.RecordCache
import app.auth.session.refresh.OnlineAtRecord
import strings.codec.StringDecoder

object ReportCacheAction : (OnlineAtRecord) -> Unit {
    override fun invoke(onlineAtRecord: OnlineAtRecord) {
        RecordCache.getInstance().put(StringDecoder.decode(byteArrayOf(),
            6), onlineAtRecord)
        SettingsStore.setCurrent(onlineAtRecord)
    }
}
