/*
 * Gson target for daily forecasts: temperature and skycon_08h_20h lists are public, while the
 * skycon list and status stay private.
 */
package net.dallanor.model

import com.google.gson.annotations.SerializedName

class DailyForecast {
    @SerializedName(
        value = "temperature"
    )
    public val temperature: List<TemperatureItem>? = null
    @SerializedName(
        value = "skycon_08h_20h"
    )
    public val skycon08h20h: List<PageModule<String?>>? = null
    @SerializedName(
        value = "skycon"
    )
    private val skycon: List<PageModule<String?>>? = null
    @SerializedName(
        value = "status"
    )
    private val status: String = ""
}
