package app.common.lib.core.data.db

/**
 * One counter of [ApiHolder]: its [key], its [count], how many times it has been written ([version]; 0: never) and
 * when it was last written ([lastUpdated], ms).
 */
data class SettingsRecord(
    val key: String,
    val count: Int = 0,
    val version: Long = 0L,
    val lastUpdated: Long = 0L,
)
