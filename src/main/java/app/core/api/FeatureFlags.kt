package app.core.api

interface  FeatureFlags {

    fun isEnabled(flag: Int): Boolean
    fun isDisabled(flag: Int): Boolean
    fun isSet(flag: Int): Boolean
    fun isUnset(flag: Int): Boolean
}
