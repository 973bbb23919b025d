package base.main.weather.feature.model.remote.response.bean

import com.google.gson.annotations.SerializedName

/** The forecast's temperatures as the weather service answers them: one [Value] (°C) a step. */
class TempData {
    @SerializedName("temperature")
    private val temperature: List<Value>? = null

    fun temperatures(): List<Value>? = temperature

    class Value {
        @SerializedName("value")
        private val value: Double? = null

        fun value(): Double? = value
    }
}
