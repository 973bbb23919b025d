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

    @Test
    fun theClientLocatesTheDeviceAndReadsTheDailyForecast() = runBlocking {
        val client = WeatherClient.shared.value
        val location = JsonParser.parseString(client.weatherService.value.fetch("key").string()).asJsonObject
        assertTrue(location.get("rectangle").asString.contains(';'))

        val body = client.airService.value.fetch("116.4", "39.9").string()
        val forecast: ApiResponse<DailyForecast> =
            Gson().fromJson(body, object : TypeToken<ApiResponse<DailyForecast>>() {}.type)
        assertEquals(3, forecast.result!!.temperature!!.size)
        assertEquals(-2.0, forecast.result!!.temperature!![2].min!!, 0.0)
        assertEquals("LIGHT_SNOW", forecast.result!!.skycon08h20h!![2].value)
    }
}
