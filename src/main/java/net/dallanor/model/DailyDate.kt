/*
 * Daily weather entry from WeatherEntry.Daily, adding a private date string.
 */
package net.dallanor.model

import com.google.gson.annotations.SerializedName

class DailyDate : WeatherEntry.Daily() {
    @SerializedName(
        value = "date"
    )
    private val date: String = ""
}
