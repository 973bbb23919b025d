package app.ui.search

import app.sort.model.FileItem
import oo0O00.oO0oOo00.oO0oOo00.o00ooOO0.oO0oOo00

class AscendingFieldComparator<T : Any?> : Comparator<Any?> {
    override fun compare(left: Any?, right: Any?): Int {
        return oO0oOo00.oooOO0o0(
            (left as FileItem).modifiedAt,
            (right as FileItem).modifiedAt
        )
    }
}
