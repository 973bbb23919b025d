package app.auth.session.refresh

import com.google.gson.annotations.SerializedName

/**
 * The online config's network probe settings (app.ads.loader.NetworkProbe): the host it tries and its timeout in
 * seconds, and how many seconds the local clock may be off the server's time (none set: no clock check).
 */
class ProbeConfig(
    @SerializedName("host") val host: String = "",
    @SerializedName("timeout") val timeout: Int = 50,
    @SerializedName("maxTimeSkewSeconds") val maxTimeSkewSeconds: Long = -1L
)
