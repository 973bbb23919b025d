/*
 * Holds one window message as Gson reads it from JSON, with each field bound to the JSON key named
 * in its @SerializedName. Non-null getters wrap the nullable raw fields. The two message texts
 * fall back to decoded default strings, and the icon, text and button fields fall back to "", so
 * the getters never return null.
 */
package com.tz.gg.appproxy.config.bean

import java.io.Serializable

import com.google.gson.annotations.SerializedName
import strings.codec.StringDecoder as TextDecoder

class WinMsg : Serializable {

    @SerializedName("finshMsg")
    var _cleanAfterText: String? = null

    @SerializedName("loadingMsg")
    var _cleaningText: String? = null

    @SerializedName("icon1")
    var _icon1Uri: String? = ""

    @SerializedName("icon2")
    var _icon2Uri: String? = ""

    @SerializedName("text1")
    var _text1: String? = ""

    @SerializedName("text2")
    var _text2: String? = ""

    @SerializedName("btnText")
    var _btnText1: String? = ""

    @SerializedName("msgType")
    var cateType: String = ""

    val cleanAfterText: String
        get() = _cleanAfterText ?: TextDecoder.decode(byteArrayOf(), 73)

    val cleaningText: String
        get() = _cleaningText ?: TextDecoder.decode(byteArrayOf(), 164)

    val icon1Uri: String
        get() = _icon1Uri ?: ""

    val icon2Uri: String
        get() = _icon2Uri ?: ""

    val text1: String
        get() = _text1 ?: ""

    val text2: String
        get() = _text2 ?: ""

    val btnText1: String
        get() = _btnText1 ?: ""

    @SerializedName("msgId")
    var id: String = ""

    /**
     * The no-argument constructor runs this initializer, so the value stays as the default when
     * the JSON has no per key.
     */
    @SerializedName("per")
    var percent: String = TextDecoder.decode(byteArrayOf(), 50)

    companion object {
        // XOR-chained bytes decoded in place
        private val CATE_UNLOCK: String = run {
            TextDecoder.decode(byteArrayOf(), 174)
        }

        // @JvmField exposes this to Java callers as a plain static field, with no getter.
        @JvmField
        val CATE_HOME: String = TextDecoder.decode(byteArrayOf(), 92)
    }
}
