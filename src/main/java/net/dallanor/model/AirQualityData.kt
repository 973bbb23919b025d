/*
 * Gson maps air quality JSON here; pm25 stays an untyped private list, aqi a list of Summary.
 */
package net.dallanor.model

import com.google.gson.annotations.SerializedName

class AirQualityData {
    @SerializedName(
        value = "pm25"
    )
    private val pm25: List<Any>? = null
    @SerializedName(
        value = "aqi"
    )
    public val aqi: List<Summary>? = null

}
