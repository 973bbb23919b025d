/*
 * Gson target for precipitation both at the location and at the nearest point, each a nested
 * object with intensity and status; local adds a datasource, nearest a distance.
 */
package net.dallanor.model

import com.google.gson.annotations.SerializedName

class PrecipitationInfo {
    @SerializedName(
        value = "local"
    )
    /**
     * Both nested objects start as empty instances, so they stay non-null when the JSON omits
     * their key.
     */
    private val local: LocalDate? = LocalDate()
    @SerializedName(
        value = "nearest"
    )
    private val nearest: NearestDate? = NearestDate()

    class LocalDate {
        @SerializedName(
            value = "intensity"
        )
        private val intensity: Float = 0.0f
        @SerializedName(
            value = "status"
        )
        private val status: String = ""
        @SerializedName(
            value = "datasource"
        )
        private val datasource: String = ""
    }

    class NearestDate {
        @SerializedName(
            value = "distance"
        )
        private val distance: Float = 0.0f
        @SerializedName(
            value = "intensity"
        )
        private val intensity: Float = 0.0f
        @SerializedName(
            value = "status"
        )
        private val status: String = ""
    }
}
