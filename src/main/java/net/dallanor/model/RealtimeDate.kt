/*
 * Realtime weather entry from WeatherEntry.Realtime, adding a private date string.
 */
package net.dallanor.model

import com.google.gson.annotations.SerializedName

class RealtimeDate : WeatherEntry.Realtime() {
    @SerializedName(
        value = "date"
    )
    private val date: String = ""
}
