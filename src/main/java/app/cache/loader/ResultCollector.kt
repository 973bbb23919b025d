/*
 * Gathers MediaEntry values pushed through an RxJava Consumer into a list the caller supplies;
 * accept reads only results.
 */
package app.cache.loader

import android.content.Context
import app.cleaner.feature.rules.model.ScanResult
import app.storage2.MediaEntry
import io.reactivex.rxjava3.functions.Consumer

// Adds every accepted entry to the results list.
class ResultCollector<T>(
    host: RefreshFragment,
    ctx: Context,
    @JvmField val packageMap: Map<String, List<ScanResult>>,
    @JvmField val results: MutableList<MediaEntry>
) : Consumer<MediaEntry> {

    /**
     * Entries are kept in arrival order, and duplicates are kept.
     */
    override fun accept(entry: MediaEntry) {
        results += entry
    }
}
