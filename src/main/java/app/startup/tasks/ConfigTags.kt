/*
 * Holds four logger tags, each decoded once from a byte array with its own key when the object is
 * first initialized, and hands out Logger printers for them through Logger.tag. getLogger,
 * createDefaultTag and getFirstTag all print under the first tag, and each getter calls Logger.tag
 * again on every call. buildParamMap makes a one-entry map from a decoded key and the given
 * number.
 */
package app.startup.tasks

import app.common.log.Logger
import strings.codec.StringDecoder as ByteDecoder
import strings.codec.StringDecoder as ByteStringCodec
import strings.codec.StringDecoder as StringCodec
import common.util.MapUtils

object ConfigTags {
    @JvmField
    val firstTag: String = run {
        val bytes = byteArrayOf()
        ByteDecoder.decodeInPlace(bytes, 178)
        String(bytes, Charsets.UTF_8)
    }

    @JvmField
    val secondTag: String = run {
        val bytes = byteArrayOf(-123, -23)
        // The same array is passed as both the source and the third argument, with 240 as the key
        // and UTF-8 for the text.
        ByteStringCodec.decode(bytes, 240, bytes, Charsets.UTF_8)
    }

    @JvmField
    val thirdTag: String = run {
        val bytes = byteArrayOf(-7, -111)
        ByteStringCodec.decode(bytes, 146, bytes, Charsets.UTF_8)
    }

    @JvmField
    val fourthTag: String = run {
        val bytes = byteArrayOf(-20, -115)
        ByteStringCodec.decode(bytes, 152, bytes, Charsets.UTF_8)
    }

    init {
        // Decoded, but the result is not kept
        val bytes = byteArrayOf()
        ByteDecoder.decodeInPlace(bytes, 209)
        String(bytes, Charsets.UTF_8)
    }

    // 有用性: 构建单个键值对的请求参数
    @JvmStatic
    fun buildParamMap(value: Int): Map<String, String> {
        // The value goes in as its decimal text, so 42 becomes the entry value "42".
        return MapUtils.fromPairs(StringCodec.decode(byteArrayOf(), 112) to value.toString())
    }

    @JvmField
    val instance = ConfigTagLoggers

    @JvmStatic
    // The default tag's logger, as the popup dismiss listener (DismissEnableListener) asks for it.
    fun getLogger(): Logger.Printer = createDefaultTag()

    /**
     * Gives the same result as getFirstTag; getLogger delegates here.
     */
    fun createDefaultTag(): Logger.Printer {
        return Logger.tag(firstTag)
    }

    fun getThirdTag(): Logger.Printer  {
        return Logger.tag(thirdTag)
    }

    fun getSecondTag(): Logger.Printer  {
        return Logger.tag(secondTag)
    }

    fun getFourthTag(): Logger.Printer  {
        return Logger.tag(fourthTag)
    }

    fun getFirstTag(): Logger.Printer {      return Logger.tag(firstTag)    }
}
