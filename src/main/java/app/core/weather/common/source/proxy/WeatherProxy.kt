package app.core.weather.common.source.proxy

import app.news.popup.WeatherResponseType
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import net.dallanor.api.WeatherClient
import net.dallanor.model.ApiResponse
import net.dallanor.model.DailyForecast

/**
 * The weather sources that the weather notification reads: [cacheInfo] the daily forecast at the current city (the
 * forecast service, WeatherClient's airService, asked at the middle of the city's rectangle; kept for 30 minutes),
 * [appInfo] the city it is for, and [initialized] the forecast's days, from the same load.
 */
object WeatherProxy {

    @JvmField
    val cacheInfo: WeatherSource<DailyForecast> = WeatherSource(30 * 60 * 1000L) {
        val city = CityProxy.currentCity.latest()?.data ?: throw IllegalStateException("no city")
        val (longitude, latitude) = city.center() ?: throw IllegalStateException("no place")
        val body = runBlocking {
            WeatherClient.shared.value.airService.value.fetch(longitude.toString(), latitude.toString()).string()
        }
        val response: ApiResponse<DailyForecast>? = Gson().fromJson(body, WeatherResponseType().type)
        response?.result ?: throw IllegalStateException("no forecast")
    }

    @JvmField
    val appInfo: WeatherSource<CityProxy.City> = CityProxy.currentCity

    @JvmField
    val initialized: WeatherSource<DailyForecast> = cacheInfo
}
