/*
 * Forwards each call unchanged to strings.codec.StringDecoder and keeps no state. The nested
 * BuilderDecoder object with @JvmStatic lets Java call these as static methods of
 * ByteStringBuilder.BuilderDecoder.
 */
package app.codec

import strings.codec.StringDecoder

/** [strings.codec.StringDecoder] under the nested names that the code calls (ByteStringBuilder.BuilderDecoder...). */
object ByteStringBuilder {

    object BuilderDecoder {

        @JvmStatic
        fun appendDecoded(bytes: ByteArray, key: Int, builder: StringBuilder): String = StringDecoder.appendDecoded(bytes, key, builder)

        /**
         * Same as the overload above, with an extra value passed through as it is.
         */
        @JvmStatic
        fun appendDecoded(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = StringDecoder.appendDecoded(bytes, key, builder, value)

        @JvmStatic
        fun appendDecodedToString(bytes: ByteArray, key: Int, builder: StringBuilder): String = StringDecoder.appendDecodedToString(bytes, key, builder)

        /**
         * The span setters return whatever StringDecoder's setters return.
         */
        @JvmStatic
        fun setColorSpan(color: Int, text: android.text.Spannable, start: Int, end: Int, flags: Int) = StringDecoder.setColorSpan(color, text, start, end, flags)

        @JvmStatic
        fun setStyleSpan(style: Int, text: android.text.Spannable, start: Int, end: Int, flags: Int) = StringDecoder.setStyleSpan(style, text, start, end, flags)
    }
}
