package app.cache.loader

import android.content.Context
import app.cleaner.feature.rules.model.ScanResult
import app.storage2.MediaEntry
import oo0O00.oO0oOo00.oO0oOo00.ooO0oo.o00ooO00_2

// Adds every accepted entry to the results list.
class ResultCollector<T>(
    host: RefreshFragment,
    ctx: Context,
    @JvmField val packageMap: Map<String, List<ScanResult>>,
    @JvmField val results: MutableList<MediaEntry>
) : o00ooO00_2<MediaEntry> {

    override fun accept(entry: MediaEntry) {
        results += entry
    }
}
