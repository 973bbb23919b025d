package app.news.popup

import app.launcher.model.AppDatabase
import app.launcher.model.DisconnectRecord
import kotlin.jvm.internal.Ref

class NearestItemSearch(
    private val repository: AppDatabase,
    private val timestampRef: Ref.LongRef,
    private val offsetRef: Ref.IntRef,
    private val durationRef: Ref.LongRef,
) {
    // Stores a new record, removes the ones returned for the duration, then returns
    // the highest count minus the offset, or -1 when nothing is left
    suspend fun findNearestOffset(): Int {
        repository.insert(
            DisconnectRecord(timestampRef.element, offsetRef.element)
        )
        val expired = repository.getSince(durationRef.element)
        expired.forEach { repository.delete(it) }
        val nearest = repository.getAll()?.maxByOrNull { it.retryCount }
        return if (nearest != null) nearest.retryCount - offsetRef.element else -1
    }
}
