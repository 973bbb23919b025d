package app.clean.ui

import app.model.Track

// Orders tracks by duration, largest first.
class DateComparator : Comparator<Track?> {
    override fun compare(track1: Track?, track2: Track?): Int {
        return compareValues(track2!!.duration, track1!!.duration)
    }
}
