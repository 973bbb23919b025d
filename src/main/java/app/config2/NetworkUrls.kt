/*
 * Gson maps the JSON fields wifi_url, 3g_url, 4g_url and 5g_url onto nullable strings. Only
 * urlWifi is public; the other three are private.
 */
package app.config2

import strings.codec.StringDecoder as BuilderDecoder
import strings.codec.StringDecoder as ByteDecoder
import strings.codec.StringDecoder
import com.google.gson.annotations.SerializedName

data class NetworkUrls(
    @SerializedName("wifi_url")
    val urlWifi: String?,

    @SerializedName("3g_url")
    private val url3g: String?,

    @SerializedName("4g_url")
    private val url4g: String?,

    @SerializedName("5g_url")
    private val url5g: String?
) {
    /**
     * All four URLs are appended, nulls included, so the private ones also show in the text form.
     */
    override fun toString(): String {
        val builder = StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 79)).append(urlWifi)
            .append(StringDecoder.decode(byteArrayOf(), 27))
            .append(url3g)
            .append(ByteDecoder.decode(byteArrayOf(), 206)).append(url4g)
            .append(ByteDecoder.decode(byteArrayOf(), 163)).append(url5g)
        return BuilderDecoder.completeText(byteArrayOf(), 9, builder)
    }

    companion object
}
