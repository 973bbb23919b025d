package app.core.weather.common.module.data

import app.core.weather.common.source.proxy.CityProxy
import net.dallanor.model.DailyForecast

/**
 * Turns the weather sources' loads into what the notification shows: [toWeatherInfo] today's sky and mean
 * temperature of a forecast, [fetch] the place of a city (its detail line: province and city) and [query] the
 * forecast's days with their lowest and highest temperatures.
 */
class WeatherRepository {

    /** The detail of a place. */
    class Place(private val text: String) {
        fun detail(): String = text
    }

    /** One forecast day's temperature range (°C, whole degrees). */
    class Day(private val low: String, private val high: String) {
        fun low(): String = low
        fun high(): String = high
    }

    /** The forecast's days, from today. */
    class Days(@JvmField val list: List<Day>?)

    fun toWeatherInfo(forecast: DailyForecast): WeatherInfo {
        val info = WeatherInfo()
        val sky = forecast.skycon08h20h?.firstOrNull()?.value
        info.setText(sky)
        info.setSky(sky)
        forecast.temperature?.firstOrNull()?.avg?.let { info.setTemperature("${Math.round(it)}°") }
        return info
    }

    fun fetch(city: CityProxy.City): Place =
        Place(listOfNotNull(city.province, city.city).distinct().joinToString(" "))

    fun query(forecast: DailyForecast): Days =
        Days(forecast.temperature?.map { Day("${Math.round(it.min ?: 0.0)}", "${Math.round(it.max ?: 0.0)}") })
}
