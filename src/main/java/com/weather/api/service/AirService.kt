package com.weather.api.service

import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Path

/** The daily forecast at a place (net.dallanor.model.ApiResponse of DailyForecast, as JSON). */
interface AirService {
    @GET("v2.6/weather/{longitude},{latitude}/daily.json")
    suspend fun fetch(@Path("longitude") longitude: String, @Path("latitude") latitude: String): ResponseBody
}
