package app.clean.ui

import app.model.Track

object CleanLambda : (Track) -> Unit {
    override fun invoke(track: Track) {
        // Intentionally a no-op: only the non-null track is required.
    }
}
