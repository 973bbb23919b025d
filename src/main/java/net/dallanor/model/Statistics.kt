/*
 * Open generic base whose max, avg and min of type T each stay null when their key is absent.
 */
package net.dallanor.model

import com.google.gson.annotations.SerializedName

/**
 * Provides access to statistics fields (max/avg/min).
 */
open class Statistics<T> : DataEntry() {
    @SerializedName(
        value = "max"
    )
    public val max: T? = null
    @SerializedName(
        value = "avg"
    )
    public val avg: T? = null
    @SerializedName(
        value = "min"
    )
    public val min: T? = null
}
