/*
 * Orders tracks by size descending, largest first.
 */
package app.clean.ui

import app.model.Track

class ItemOrderComparator : Comparator<Track> {
    override fun compare(t1: Track, t2: Track): Int {
        // Arguments are swapped to reverse the natural order.
        return compareValues(t2.size, t1.size)
    }
}
