/*
 * Gson model in which key q1 holds an optional DeviceInfo list and r1 holds text.
 */
package app.config.remote

import com.google.gson.annotations.SerializedName as JsonKey

class ResponseData {
    @JsonKey("q1")
    val items: List<DeviceInfo>? = null

    @JsonKey("r1")
    val text: String = ""

    fun hasItems(): Boolean = items != null && items.isNotEmpty()

    constructor()
}
