package net.dallanor.model

import com.google.gson.annotations.SerializedName

/**
 * Holds a single typed value.
 */
class PageModule<T> : DataEntry() {
    @SerializedName(
        value = "value"
    )
    public val value: T? = null
}
