/*
 * Hourly weather entry from WeatherEntry.Hourly, adding a private date string.
 */
package net.dallanor.model

import com.google.gson.annotations.SerializedName

class HourlyDate : WeatherEntry.Hourly() {
    @SerializedName(
        value = "date"
    )
    private val date: String = ""
}
