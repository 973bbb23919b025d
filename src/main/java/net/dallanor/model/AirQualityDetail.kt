/*
 * Gson maps one air quality reading onto this class: pollutant levels as floats, an aqi object
 * with usa and chn index values, and a description with usa and chn texts. Only aqiLevel is
 * public, and its nested AqiLevel exposes only chn.
 */
package net.dallanor.model

import com.google.gson.annotations.SerializedName

class AirQualityDetail {
    @SerializedName(
        value = "pm10"
    )
    /**
     * Each float field stays 0.0f when its key is missing from the JSON.
     */
    private val pm10: Float = 0.0f
    @SerializedName(
        value = "aqi"
    )
    /**
     * Null when the JSON has no aqi key, so callers must check before reading chn.
     */
    public val aqiLevel: AqiLevel? = null
    @SerializedName(
        value = "no2"
    )
    private val no2: Float = 0.0f
    @SerializedName(
        value = "description"
    )
    private val description: LocalizedText? = null
    @SerializedName(
        value = "pm25"
    )
    private val pm25: Float = 0.0f
    @SerializedName(
        value = "co"
    )
    private val co: Float = 0.0f
    @SerializedName(
        value = "so2"
    )
    private val so2: Float = 0.0f
    @SerializedName(
        value = "o3"
    )
    private val o3: Float = 0.0f

    /**
     * Air quality index values (usa/chn).
     */
    class AqiLevel {
        @SerializedName(
            value = "usa"
        )
        private val usa: Float = 0.0f
        @SerializedName(
            value = "chn"
        )
        public val chn: Float = 0.0f

    }

    /**
     * Description text (usa/chn).
     */
    class LocalizedText {
        @SerializedName(
            value = "usa"
        )
        private val usa: String = ""
        @SerializedName(
            value = "chn"
        )
        private val chn: String = ""
    }
}
