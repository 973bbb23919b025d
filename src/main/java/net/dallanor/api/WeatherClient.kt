package net.dallanor.api

import com.common.network.HttpClientFactory
import com.weather.api.service.AirService
import com.weather.api.service.WeatherService
import retrofit2.Retrofit

/**
 * Network client for weather API calls.
 */
class WeatherClient {

    companion object {


        /**
         * The shared singleton instance of this client.
         */
        val shared = lazy { WeatherClient() }
    }

    /**
     * The OkHttp client used for network requests.
     */
    private val httpClient = lazy {
        HttpClientFactory.create(
            true,
            false
        )
    }



    /**
     * Retrofit service for [WeatherService], created on first use.
     */
    val weatherService = lazy {
        Retrofit.Builder()
            .baseUrl(server.LocalServer.baseUrl())
            .client(httpClient.value)
            .build()
            .create(WeatherService::class.java)
    }

    /**
     * Retrofit service for [AirService], created on first use.
     */
    val airService = lazy {
        Retrofit.Builder()
            .baseUrl(server.LocalServer.baseUrl())
            .client(httpClient.value)
            .build()

            .create(AirService::class.java)
    }
}
