/*
 * Orders FileItem values by fileSize, largest first, by swapping the arguments to compareValues.
 */
package app.ui.search

import app.sort.model.FileItem
import kotlin.comparisons.compareValues

class ReverseSizeComparator<T : Any?> : Comparator<Any?> {
    override fun compare(left: Any?, right: Any?): Int {
        return compareValues(
            (right as FileItem).fileSize,
            (left as FileItem).fileSize
        )
    }
}
