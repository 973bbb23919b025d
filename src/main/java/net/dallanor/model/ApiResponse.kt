/*
 * Gson maps each API reply onto this envelope, with the payload of type T in result and metadata
 * such as status, version, language, unit, timezone and location beside it. Only result is public.
 */
package net.dallanor.model

import com.google.gson.annotations.SerializedName

/**
 * Represents a generic API response wrapper.
 * @param T The type of the result field.
 */
open class ApiResponse<T> {

    @SerializedName(
        value = "server_time"
    )
    private val serverTime: Long = 0L
    @SerializedName(
        value = "result"
    )
    /**
     * Null when the reply has no result key, so callers must check it before use.
     */
    public val result: T? = null
    @SerializedName(
        value = ""
    )

    private val code: Int = 0
    @SerializedName(
        value = "status"
    )
    private val status: String = ""
    @SerializedName(
        value = "api_version"
    )
    private val apiVersion: String = ""
    @SerializedName(
        value = "api_status"
    )
    private val apiStatus: String = ""
    @SerializedName(
        value = "lang"
    )
    private val lang: String = ""
    @SerializedName(
        value = "unit"
    )
    private val unit: String = ""
    @SerializedName(
        value = "timezone"
    )
    private val timezone: String = ""
    @SerializedName(
        value = "location"
    )
    /**
     * Holds two zeros until the location key supplies other values.
     */
    private val location: FloatArray? = floatArrayOf(0.0f, 0.0f)
}
