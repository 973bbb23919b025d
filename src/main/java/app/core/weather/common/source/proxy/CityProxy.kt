package app.core.weather.common.source.proxy

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import kotlinx.coroutines.runBlocking
import net.dallanor.api.WeatherClient
import strings.codec.StringDecoder

/**
 * The city the weather is shown for: [currentCity] is the city of the device's address, as the IP location service
 * (WeatherClient's weatherService, asked with the key the weather alert asks it with) answers, kept for 30 minutes.
 */
object CityProxy {

    /** The IP location service's answer: the city and the rectangle it lies in ("lng,lat;lng,lat"). */
    class City {
        @SerializedName("province")
        val province: String? = null

        @SerializedName("city")
        val city: String? = null

        @SerializedName("rectangle")
        val rectangle: String? = null

        fun cityName(): String = city ?: ""

        /** The middle of the rectangle, as longitude and latitude; null when the answer gave no rectangle. */
        fun center(): Pair<Double, Double>? {
            val corners = rectangle?.split(';')?.map { it.split(',') } ?: return null
            if (corners.size != 2 || corners.any { it.size != 2 }) return null
            val longitude = (corners[0][0].toDouble() + corners[1][0].toDouble()) / 2
            val latitude = (corners[0][1].toDouble() + corners[1][1].toDouble()) / 2
            return longitude to latitude
        }
    }

    @JvmField
    val currentCity: WeatherSource<City> = WeatherSource(30 * 60 * 1000L) {
        val body = runBlocking {
            WeatherClient.shared.value.weatherService.value.fetch(StringDecoder.decode(byteArrayOf(), 217)).string()
        }
        Gson().fromJson(body, City::class.java) ?: throw IllegalStateException("empty location")
    }
}
