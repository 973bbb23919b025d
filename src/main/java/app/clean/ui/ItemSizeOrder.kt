/*
 * Orders items by ascending Track size, using the same rule as ItemSizeComparator.
 */
package app.clean.ui

import app.model.Track

class ItemSizeOrder<T> : Comparator<T> {
    override fun compare(itemOne: T, itemTwo: T): Int {
        return compareValues((itemOne as Track).size, (itemTwo as Track).size)
    }
}
