/*
 * Adds each reported length to a MediaEntry's duration, so a recursive walk totals a folder's
 * bytes.
 */
package app.cache.loader

import app.storage2.MediaEntry
import io.reactivex.rxjava3.functions.Consumer

internal class SizeAccumulator<T> (val item : MediaEntry) : Consumer<Long> {
    override fun accept(value: Long) {
        var totalSize = item.duration
        totalSize += value
        item.duration = totalSize
    }
}
