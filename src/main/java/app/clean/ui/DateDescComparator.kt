/*
 * Orders tracks by firSeg descending, so larger values come first.
 */
package app.clean.ui

import app.model.Track

class DateDescComparator : Comparator<Track> {
    override fun compare(t1: Track, t2: Track): Int {
        // Arguments are swapped, which reverses the natural ascending order.
        return compareValues(t2.firSeg, t1.firSeg)
    }
}
