package app.hotsearch.api

import oo0O00.oO0oOo00.oO0oOo00.o00OOO.OOo_2

import retrofit2.http.GET

interface HotspotService {
    @GET("https://top.baidu.com/mobile_v2/buzz/hotspot")
    fun fetchHotspot(): OOo_2<ApiResponse<HotsearchData>>
}
