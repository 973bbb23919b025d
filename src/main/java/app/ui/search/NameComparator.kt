package app.ui.search

import app.sort.model.FileItem

// Orders items by modification time, newest first.
class NameComparator<T> : Comparator<Any?> {

    override fun compare(a: Any?, b: Any?): Int {
        val first1 = (a as FileItem).modifiedAt
        val second1 = (b as FileItem).modifiedAt

        return compareValues<Long>(second1, first1)
    }

}
