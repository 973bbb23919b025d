package com.weather.api.service

import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Query

/** The IP location service: the city and the rectangle (two corners, "lng,lat;lng,lat") the device's address lies in. */
interface WeatherService {
    @GET("v3/ip")
    suspend fun fetch(@Query("key") key: String): ResponseBody
}
