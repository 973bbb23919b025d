/*
 * Records a disconnect's time and retry count; shownCount stays outside equals and copy.
 */
package app.launcher.model

data class DisconnectRecord(
    @JvmField val timestamp: Long,
    @JvmField val retryCount: Int
) {
    @JvmField var shownCount: Int? = null
}
