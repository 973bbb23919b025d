package net.dallanor.model

import com.google.gson.annotations.SerializedName

/** One dated entry of a forecast series. */
open class DataEntry {
    @SerializedName(
        value = "date"
    )
    public val date: String? = null
}
