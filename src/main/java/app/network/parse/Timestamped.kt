package app.network.parse

/**
 * Base type for timestamped payloads; [timestamp] is refreshed by [refreshTimestamp].
 */
open class Timestamped(
    @JvmField var timestamp: Long = System.currentTimeMillis()
) {
    open fun refreshTimestamp() {
        timestamp = System.currentTimeMillis()
    }
}
