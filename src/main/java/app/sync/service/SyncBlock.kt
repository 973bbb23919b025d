package app.sync.service

/** The sync service's update step: brings its weather notification up to date now. */
internal class SyncBlock(private val service: SyncService) {
    suspend fun run() {
        service.cacheStore.updateNotification(null)
    }
}
