/*
 * Gson target whose pm25 and aqi are untyped private lists, left null when absent.
 */
package net.dallanor.model

import com.google.gson.annotations.SerializedName

class AirQualityIndex {
    @SerializedName(
        value = "pm25"
    )
    private val pm25: List<Any>? = null
    @SerializedName(
        value = "aqi"
    )
    private val aqi: List<Any>? = null
}
