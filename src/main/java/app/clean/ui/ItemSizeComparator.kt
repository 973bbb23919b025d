/*
 * Compares items by ascending Track size, and a non-Track item makes the cast throw.
 */
package app.clean.ui

import app.model.Track

class ItemSizeComparator<T> : Comparator<T> {
    override fun compare(leftItem: T, rightItem: T): Int {
        return compareValues((leftItem as Track).size, (rightItem as Track).size)
    }
}
