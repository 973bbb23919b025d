package app.platform.core.base.params

/** The SDK's parameter set that the ad session reads its value from: a string by key, with a default. */
interface ClickTarget {
    fun getString(key: String, defaultValue: String): String
}
