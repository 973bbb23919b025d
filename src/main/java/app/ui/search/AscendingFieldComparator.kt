/*
 * Orders FileItem values by modifiedAt, oldest first. Any argument that is not a FileItem throws
 * ClassCastException.
 */
package app.ui.search

import app.sort.model.FileItem
import kotlin.comparisons.compareValues

class AscendingFieldComparator<T : Any?> : Comparator<Any?> {
    override fun compare(left: Any?, right: Any?): Int {
        return compareValues(
            (left as FileItem).modifiedAt,
            (right as FileItem).modifiedAt
        )
    }
}
