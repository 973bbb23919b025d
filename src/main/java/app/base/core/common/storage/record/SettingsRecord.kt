package app.base.core.common.storage.record

/** One stored record of [RecordCache]: its key, the value as JSON and when it was stored (ms); an empty key means none. */
data class SettingsRecord(
    val key: String = "",
    val json: String = "",
    val timestamp: Long = 0L,
) {
    /** The stored value's JSON, as the weather cards read it. */
    val value: String
        get() = json
}
