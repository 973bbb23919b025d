/*
 * Retrofit interface with one GET call that emits the wrapped hot search data.
 */
package app.hotsearch.api

import io.reactivex.rxjava3.core.Observable

import retrofit2.http.GET

interface HotspotService {
    @GET("mobile_v2/buzz/hotspot")
    fun fetchHotspot(): Observable<ApiResponse<HotsearchData>>
}
