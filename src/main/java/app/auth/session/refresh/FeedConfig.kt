package app.auth.session.refresh

import com.google.gson.annotations.SerializedName

/**
 * The timed ad loads' part of the online config (app.ads.scheduler): the gate's window ([label]: seconds, or
 * "count,interval") and its daily limit ([limit]).
 */
class FeedConfig(
    @SerializedName("label") val label: String = "",
    @SerializedName("limit") val limit: Int = 50
)
