package app.ui.search

import app.sort.model.FileItem
import oo0O00.oO0oOo00.oO0oOo00.o00ooOO0.oO0oOo00.oooOO0o0

class ItemComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        // Arguments are swapped to reverse the order
        return oooOO0o0((o2 as FileItem).getFileSize(), (o1 as FileItem).getFileSize())
    }
}
