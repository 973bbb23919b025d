package app.junk.scan

import app.model.Collection2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Runs a cleaner's scan and hands what it found (the scan state's collection) to [onResult] on the main thread. */
class ScanCollector(
    private val cleaner: FileCleaner,
    private val onResult: (Collection2?) -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        ScanCoroutine(cleaner).invoke()
        // the scan publishes its state by posting; read it once the posts have run
        withContext(Dispatchers.Main) { onResult(cleaner.queue.value?.config) }
    }
}
