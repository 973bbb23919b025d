package app.junk.scan

import app.model.Track
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The clean step of a junk scan: deletes the chosen items through the cleaner and reports the freed bytes and the
 * deleted items to the cleaner's callback.
 */
class DownloadServiceHolder(
    private val cleaner: FileCleaner,
    private val data: List<Track>
) : suspend () -> Unit {

    override suspend fun invoke() {
        val deleted = mutableListOf<Track>()
        var totalBytes = 0L
        withContext(Dispatchers.IO) {
            for (item in data) {
                if (cleaner.delete(item)) {
                    deleted.add(item)
                    totalBytes += item.size
                }
            }
        }
        cleaner.callback?.onDeleted(totalBytes, deleted)
    }
}
