/*
 * Queries the shared weather client's location service, then its forecast service for two
 * coordinate pairs, parses the forecasts with Gson, and checks that the two places give different
 * third-day forecasts.
 */
package net.dallanor.api

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.runBlocking
import net.dallanor.model.ApiResponse
import net.dallanor.model.DailyForecast
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WeatherClientTest {

    /**
     * runBlocking runs the body as a coroutine on the test thread and returns its last value. That
     * value is the Unit from assertEquals, so the method stays void as JUnit requires.
     */
    @Test
    fun theClientLocatesTheDeviceAndReadsTheForecastOfTheNearestPlace() = runBlocking {
        val client = WeatherClient.shared.value
        val location = JsonParser.parseString(client.weatherService.value.fetch("key").string()).asJsonObject
        assertTrue(location.get("rectangle").asString.contains(';'))

        val type = object : TypeToken<ApiResponse<DailyForecast>>() {}.type
        // The first argument is a longitude (116.4 is beyond latitude's ±90 range) and the second
        // a latitude.
        val north: ApiResponse<DailyForecast> = Gson().fromJson(client.airService.value.fetch("116.4", "39.9").string(), type)
        assertEquals(3, north.result!!.temperature!!.size)
        assertEquals(-2.0, north.result!!.temperature!![2].min!!, 0.0)
        assertEquals("LIGHT_SNOW", north.result!!.skycon08h20h!![2].value)

        val east: ApiResponse<DailyForecast> = Gson().fromJson(client.airService.value.fetch("121.5", "31.2").string(), type)
        assertEquals(8.0, east.result!!.temperature!![2].min!!, 0.0)
        assertEquals("MODERATE_RAIN", east.result!!.skycon08h20h!![2].value)
    }
}
