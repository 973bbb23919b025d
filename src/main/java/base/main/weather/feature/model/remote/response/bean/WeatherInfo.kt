package base.main.weather.feature.model.remote.response.bean

import com.google.gson.annotations.SerializedName

/** The current weather as the weather service answers it: [weatherType] is its sky code (skycon, e.g. CLEAR_DAY). */
class WeatherInfo {
    @SerializedName("skycon")
    private val skycon: String? = null

    fun weatherType(): String = skycon ?: ""
}
