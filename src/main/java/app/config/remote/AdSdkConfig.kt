/*
 * Holds the remotely delivered ad SDK settings that Gson fills from JSON, since
 * DownloadServiceHolder and TokenKey are both aliases of Gson's SerializedName. The private
 * setters leave reflection-based deserialization as the only writer from outside the class. The
 * four news settings arrive as strings and are parsed to Int or Boolean by computed properties
 * with fixed fallbacks. The get methods only forward those parsed values.
 */
package app.config.remote

import com.google.gson.annotations.SerializedName as TokenKey
import strings.codec.StringDecoder as ByteStringDecoder
import com.google.gson.annotations.SerializedName as DownloadServiceHolder
import strings.codec.StringDecoder

/**
 * 远程下发的广告 SDK 配置。
 */

class AdSdkConfig {

    @DownloadServiceHolder("sdkType") var sdkType: String = ""
    /**
     * Both checks compare by string equality against a value decoded at call time, so the decode
     * runs on every call.
     */
    fun hasSdkType(): Boolean = sdkType == ByteStringDecoder.decode(byteArrayOf(), 198)
    fun isSdkTypeAllowed(): Boolean = sdkType == StringDecoder.decode(byteArrayOf(), 102)


    /**
     * Nullable because JSON may carry an explicit null; getKeyValue turns that null into "".
     */
    @DownloadServiceHolder("appid") var appId: String? = ""
        private set

    @DownloadServiceHolder("code") var code: String? = ""
        private set

    @DownloadServiceHolder("appkey") var appKey: String? = ""
        private set

    @DownloadServiceHolder("list_msg") var listMsg: String? = ""
        private set

    @TokenKey("s1") var firstToken: String? = ""
        private set

    @TokenKey("t1") var secondToken: String? = ""
        private set

    @DownloadServiceHolder("video_back") var videoBack: String? = ""
        private set
    @DownloadServiceHolder("video_base") var videoBase: String? = ""
        private set

    @DownloadServiceHolder("related_msg") var relatedMsg: String? = ""
        private set

    /**
     * The property initializers run in the class's no-arg constructor, so each default survives
     * whenever the JSON omits that key.
     */
    @DownloadServiceHolder("useNewsAd") private var useNewsAd: String = ByteStringDecoder.decode(byteArrayOf(), 148)

    @DownloadServiceHolder("newsFirstAd") private var newsFirstAd: String = StringDecoder.decode(byteArrayOf(), 76)

    @DownloadServiceHolder("newsAdInterval") private var newsAdInterval: String = StringDecoder.decode(byteArrayOf(), 189)

    @DownloadServiceHolder("newsFont") private var newsFont: String = StringDecoder.decode(byteArrayOf(), 137)

    companion object {
        // Runs once, when the companion class is initialized; the decoded results are discarded.
        init {
            ByteStringDecoder.decode(byteArrayOf(), 144)
            StringDecoder.decode(byteArrayOf(), 93)
            StringDecoder.decode(byteArrayOf(), 250)
        }
    }

    /**
     * Falls back on any text that is not a whole number, for example "5" gives 5 but "abc" or ""
     * gives 1.
     */
    val newsFirstAdInt: Int
        get() = newsFirstAd.toIntOrNull() ?: 1

    /**
     * Any unparseable value gives the default interval, for example "x" gives 3.
     */
    val newsAdIntervalInt: Int
        get() = newsAdInterval.toIntOrNull() ?: 3

    val newsFontInt: Int
        get() = newsFont.toIntOrNull() ?: 1

    /**
     * Only the exact integer 1 enables it: "1" gives true, while "2" or "yes" gives false.
     */
    val isUseNewsAd: Boolean
        get() = (useNewsAd.toIntOrNull() ?: 0) == 1

    /** The news source's key, as the config observer builds the session key from it: its app id and its SDK type. */
    fun getKeyValue(): String = appId ?: ""

    fun getKeyType(): String = sdkType

    /** The news settings the config observer copies into the route registry and the text size setting. */
    fun getReady(): Boolean = isUseNewsAd

    /**
     * These three getters inherit the parse fallbacks of 1, 3 and 1.
     */
    fun getLevel(): Int = newsFirstAdInt

    fun getRetryCount(): Int = newsAdIntervalInt

    fun getTextSize(): Int = newsFontInt

    /**
     * Appends the raw news strings rather than the parsed values, and a null appId appears as
     * "null".
     */
    override fun toString(): String {
        return buildString {
            append(ByteStringDecoder.decode(byteArrayOf(), 132)).append(sdkType)
            append(ByteStringDecoder.decode(byteArrayOf(), 39)).append(appId)
            append(ByteStringDecoder.decode(byteArrayOf(), 231)).append(useNewsAd)
            append(StringDecoder.decode(byteArrayOf(), 98))
                .append(newsFirstAd).append(ByteStringDecoder.decode(byteArrayOf(), 10))
                .append(newsAdInterval).append(StringDecoder.decode(byteArrayOf(), 235))
                .append(newsFont).append(']')
        }
    }
}
