/*
 * Orders tracks by firSeg ascending, smallest first.
 */
package app.clean.ui

import app.model.Track

/**
 * Compares firSeg in natural order, exactly like TimeAscComparator.
 */
class SizeAscComparator : Comparator<Track> {
    override fun compare(t1: Track, t2: Track): Int {
        return compareValues(t1.firSeg, t2.firSeg)
    }
}
