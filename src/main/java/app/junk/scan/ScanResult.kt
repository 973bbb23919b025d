package app.junk.scan

import app.model.Track
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Runs a cleaner's scan and hands each item found to [onResult] on the main thread (null when it found none). */
class ScanResult(
    private val cleaner: FileCleaner,
    private val onResult: (Track?) -> Unit
) : suspend () -> Unit {

    override suspend fun invoke() {
        ScanCoroutine(cleaner).invoke()
        withContext(Dispatchers.Main) {
            val found = cleaner.queue.value?.config?.tracks.orEmpty().flatMap { it.tracks.orEmpty() }
            if (found.isEmpty()) onResult(null) else found.forEach(onResult)
        }
    }
}
