package app.launcher.model

data class DisconnectRecord(
    val timestamp: Long,
    val retryCount: Int
) {
    var shownCount: Int? = null
}
