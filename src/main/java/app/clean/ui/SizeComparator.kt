package app.clean.ui

import app.model.Track

// Orders tracks by size, largest first.
class SizeComparator : Comparator<Track?> {
    override fun compare(track1: Track?, track2: Track?): Int {
        return compareValues(track2!!.size, track1!!.size)
    }
}
