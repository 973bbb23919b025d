package app.ui.search

import app.sort.model.FileItem
import kotlin.comparisons.compareValues

class ItemComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        // Arguments are swapped to reverse the order
        return compareValues((o2 as FileItem).getFileSize(), (o1 as FileItem).getFileSize())
    }
}
