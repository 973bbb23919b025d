/*
 * Holds a remote configuration whose fields are filled by key from annotated JSON fields and start
 * with string defaults, then turns selected strings into numbers or flags on demand. Numeric views
 * either cache into @Transient fields guarded by a -1 sentinel or are delegated to LazyValue
 * instances, each pairing a parsing Callable with a fallback Callable. FeedEntry describes one
 * item of the several entry lists and can copy itself along with its cached number. The is...Match
 * methods compare a raw field against a fixed decoded string, so callers get a boolean instead of
 * the raw text.
 */
package app.config.remote

import app.core.cache.LazyValue
import com.google.gson.annotations.SerializedName as JsonName
import strings.codec.StringDecoder as ByteStringDecoder
import strings.codec.StringDecoder as ByteStringBuilder
import strings.codec.StringDecoder
import java.util.concurrent.Callable

class RemoteConfig {

    /**
     * One item of the entry lists; its string fields are read by key, and its close number is
     * parsed once and kept in closeInt.
     */
    class FeedEntry {
        /**
         * Gson maps the JSON key "path" onto this field; the private setter lets Gson's reflective
         * write and copy() assign it, while outside code can only read it.
         */
        @JsonName("path")
        var paths: List<String>? = null
            private set

        @Binding("k1")
        var k1Value: String = ""

        @Binding("l1")
        var l1Value: String = ""

        @JsonName("outNewsSw")
        var outNewsSw: String = ""
            private set

        @Binding("m1")
        var m1Value: String = ""

        @JsonName("close")
        var close: String? = StringDecoder.decode(byteArrayOf(), 17)

        /**
         * Gson skips transient fields, so this cache is neither read from nor written to JSON; -1
         * marks it as not yet parsed.
         */
        @JvmField
        @Transient
        var closeInt: Int = -1

        /**
         * Parses l1Value on the first call and stores the result, e.g. "15" gives 15 on every
         * later call; when l1Value is not a number, closeInt stays -1, so -1 is returned and the
         * parse is retried on each call.
         */
        fun closeValue(): Int {
            if (closeInt == -1) {
                val value = l1Value.toIntOrNull()
                if (value != null) {
                    closeInt = value
                }
            }
            return closeInt
        }

        /**
         * Builds a field-by-field copy; paths is assigned by reference, so both entries share one
         * List object.
         */
        fun copy(): FeedEntry {
            val copy = FeedEntry()
            copy.k1Value = k1Value
            copy.l1Value = l1Value
            copy.outNewsSw = outNewsSw
            copy.paths = paths
            copy.m1Value = m1Value
            copy.close = close
            // Goes through closeValue() instead of reading closeInt, so the copy gets the parsed
            // number and the source entry's cache is filled as a side effect.
            copy.closeInt = closeValue()
            return copy
        }

        /**
         * True only when close is non-null, non-empty and equal to one fixed decoded string; null
         * or "" give false without the comparison.
         */
        fun isCloseSet(): Boolean {
            val value = close
            return !value.isNullOrEmpty() && value == ByteStringDecoder.decode(byteArrayOf(), 37)
        }

        /**
         * Appends decoded labels with k1Value, l1Value and paths into one builder, and decodeTo
         * adds a final decoded piece to that builder and returns the finished string.
         */
        override fun toString(): String {
            val builder = StringBuilder()
                .append(StringDecoder.decode(byteArrayOf(), 231))
                .append(k1Value)
                .append(ByteStringDecoder.decode(byteArrayOf(), 42)).append(l1Value)
                .append(StringDecoder.decode(byteArrayOf(), 28))
                .append(paths)
            return ByteStringBuilder.decodeTo(byteArrayOf(), 109, builder)
        }
    }

    var abRefreshInterval: String = ""

    @Binding("r")
    var rValue: String? = null
        private set
    @Binding("j")
    var jEntries: List<FeedEntry>? = null
        private set
    @Binding("h")
    var hEntries: List<FeedEntry>? = null
        private set
    @Binding("n")
    var nEntries: List<FeedEntry>? = null
        private set
    @Binding("m")
    var mEntries: List<FeedEntry>? = null
        private set
    @Binding("p")
    var pValue: String? = null
        private set
    @Binding("f2")
    var f2Entries: List<FeedEntry>? = null
        private set
    @Binding("o")
    var oValue: String? = null
        private set
    @Binding("i")
    var iEntries: List<FeedEntry>? = null
        private set
    @Binding("l")
    var lEntries: List<FeedEntry>? = null
        private set
    @Binding("q")
    var qValue: String? = null
        private set
    @Binding("e")
    var cacheAge: String? = StringDecoder.decode(byteArrayOf(), 26)
        private set
    @Binding("f")
    private var fValue: String = ""

    /**
     * Cache behind cachedSecondsValue; transient and -1 until the first read, like closeInt in
     * FeedEntry.
     */
    @JvmField
    @Transient
    var cachedSeconds: Long = -1L

    @Binding("g")
    var gValue: String? = ""
        private set
    @Binding("k")
    var kValue: String? = StringDecoder.decode(byteArrayOf(), 32)
        private set
    @Binding("a4")
    var a4Value: String = StringDecoder.decode(byteArrayOf(), 142)
        private set
    @Binding("a5")
    var a5Value: String? = StringDecoder.decode(byteArrayOf(), 131)
        private set
    @Binding("a6")
    var a6Value: String? = ByteStringDecoder.decode(byteArrayOf(), 205)
        private set
    @Binding("a7")
    var a7Value: String = ByteStringDecoder.decode(byteArrayOf(), 186)
        private set
    @Binding("a8")
    var a8Value: String? = ByteStringDecoder.decode(byteArrayOf(), 112)
        private set
    @Binding("a9")
    var a9Value: String = StringDecoder.decode(byteArrayOf(), 206)
        private set
    @Binding("s")
    var sValue: String? = ByteStringDecoder.decode(byteArrayOf(), 23)
        private set
    @Binding("t")
    var tValue: String? = ByteStringDecoder.decode(byteArrayOf(), 202)
        private set
    @Binding("u")
    var uValue: String? = StringDecoder.decode(byteArrayOf(), 246)
        private set
    @Binding("v")
    var vValue: String? = StringDecoder.decode(byteArrayOf(), 180)
        private set
    @Binding("w")
    var wValue: String? = ByteStringDecoder.decode(byteArrayOf(), 71)
        private set
    @Binding("x")
    var xValue: String? = ByteStringDecoder.decode(byteArrayOf(), 61)
        private set
    @Binding("y")
    private var yValue: String? = StringDecoder.decode(byteArrayOf(), 185)
    @Binding("z")
    private var zValue: String = StringDecoder.decode(byteArrayOf(), 224)
    @Binding("a1")
    var a1Value: String = ByteStringDecoder.decode(byteArrayOf(), 146)
        private set
    @Binding("b1")
    var b1Value: String? = ByteStringDecoder.decode(byteArrayOf(), 192)
        private set
    @Binding("c1")
    var c1Value: String = ""
        private set
    @Binding("d1")
    var d1Value: String = StringDecoder.decode(byteArrayOf(), 253)
        private set
    @Binding("e1")
    var e1Value: String = ByteStringDecoder.decode(byteArrayOf(), 180)
        private set
    @Binding("f1")
    var f1Value: String? = ByteStringDecoder.decode(byteArrayOf(), 23)
        private set
    @Binding("g1")
    var g1Value: String = ""
        private set
    @Binding("h1")
    var h1Value: String = StringDecoder.decode(byteArrayOf(), 19)
        private set
    @Binding("i1")
    var i1Value: String = StringDecoder.decode(byteArrayOf(), 127)
        private set
    @Binding("j1")
    var j1Value: String? = StringDecoder.decode(byteArrayOf(), 8)
        private set
    @Binding("a2")
    var a2Value: String = ByteStringDecoder.decode(byteArrayOf(), 15)
        private set
    @Binding("a3")
    var a3Value: String = ByteStringDecoder.decode(byteArrayOf(), 228)
        private set
    @Binding("b2")
    var b2Value: String? = ByteStringDecoder.decode(byteArrayOf(), 157)
        private set
    @Binding("c2")
    var c2Value: String? = StringDecoder.decode(byteArrayOf(), 74)
        private set
    @Binding("d2")
    var d2Value: String = StringDecoder.decode(byteArrayOf(), 229)
        private set
    @Binding("e2")
    var e2Value: String? = StringDecoder.decode(byteArrayOf(), 20)
        private set
    @Binding("g2")
    private var g2Value: String? = ByteStringDecoder.decode(byteArrayOf(), 205)

    /**
     * Yields null, so LazyLongValue's fallback applies, when sValue is null, empty, equal to one
     * excluded decoded string, or not a Long; e.g. "90" gives 90 and "9x" gives null.
     */
    val sLong: Long by LazyLongValue(Callable<Long?> {
        val value = sValue
        if (!value.isNullOrEmpty() && value != StringDecoder.decode(byteArrayOf(), 93)) value.toLongOrNull() else null
    })

    /**
     * Same rule as sLong, applied to tValue with its own excluded string.
     */
    val tLong: Long by LazyLongValue(Callable<Long?> {
        val value = tValue
        if (!value.isNullOrEmpty() && value != ByteStringDecoder.decode(byteArrayOf(), 59)) value.toLongOrNull() else null
    })

    /**
     * Same rule as sLong, applied to uValue.
     */
    val uLong: Long by LazyLongValue(Callable<Long?> {
        val value = uValue
        if (!value.isNullOrEmpty() && value != StringDecoder.decode(byteArrayOf(), 234)) value.toLongOrNull() else null
    })

    private val a2Long: Long by LazyLongValue(Callable<Long?> {
        val value = a2Value
        if (!value.isNullOrEmpty() && value != ByteStringDecoder.decode(byteArrayOf(), 9)) value.toLongOrNull() else null
    })

    private val emptyLongDefault: Long by LazyLongValue(Callable<Long?> {
        val value = ""
        if (value.isNotEmpty() && value != ByteStringDecoder.decode(byteArrayOf(), 164)) value.toLongOrNull() else null
    })

    private val emptyLongFallback: Long by LazyLongValue(Callable<Long?> {
        val value = ""
        if (value.isNotEmpty() && value != StringDecoder.decode(byteArrayOf(70), 118)) value.toLongOrNull() else null
    })

    private val emptyLongCallable: Long by LazyLongValue(Callable<Long?> {
        val value = ""
        if (value.isNotEmpty() && value != StringDecoder.decode(byteArrayOf(-78), 130)) value.toLongOrNull() else null
    })

    /**
     * Parses vValue and raises anything below 1 to 1, e.g. "0" or "-4" give 1 and "7" gives 7;
     * empty or non-numeric text gives null, which leaves the result to LazyValue and its
     * ConstantCallable.
     */
    private val vInt: Int by LazyValue<Int>(ConstantCallable(50), Callable<Int?> {
        val value = vValue
        if (value.isNullOrEmpty()) null else value.toIntOrNull()?.coerceAtLeast(1)
    })

    /**
     * Same parse-and-clamp rule as vInt, applied to xValue.
     */
    var xInt: Int by LazyValue<Int>(ConstantCallable(50), Callable<Int?> {
        val value = xValue
        if (value.isNullOrEmpty()) null else value.toIntOrNull()?.coerceAtLeast(1)
    })

    /**
     * Same parse-and-clamp rule as vInt, applied to wValue.
     */
    var wInt: Int by LazyValue<Int>(ConstantCallable(50), Callable<Int?> {
        val value = wValue
        if (value.isNullOrEmpty()) null else value.toIntOrNull()?.coerceAtLeast(1)
    })

    private var b2Int: Int by LazyValue<Int>(ConstantCallable(50), Callable<Int?> {
        val value = b2Value
        if (value.isNullOrEmpty()) null else value.toIntOrNull()?.coerceAtLeast(1)
    })

    /**
     * Like vInt but as a Long from kValue, clamped to at least 1L, with FixedValueCallable(120L)
     * handed to LazyValue.
     */
    private val kLong: Long by LazyValue<Long>(FixedValueCallable(120L), Callable<Long?> {
        val value = kValue
        if (value.isNullOrEmpty()) null else value.toLongOrNull()?.coerceAtLeast(1L)
    })

    /**
     * Parses cacheAge through toIntOrNull on the first read, so null, empty, non-numeric or
     * out-of-Int-range text such as "5000000000" all cache 0; "300" caches 300. A parsed value of
     * -1 equals the sentinel and is parsed again on each read.
     */
    val cachedSecondsValue: Long
        get() {
            if (cachedSeconds == -1L) {
                cachedSeconds = cacheAge?.toIntOrNull()?.toLong() ?: 0L
            }
            return cachedSeconds
        }

    /**
     * Falls back to 3 when e1Value is not an integer, e.g. "" or "2.5".
     */
    fun e1AsInt(): Int {
        return e1Value.toIntOrNull() ?: 3
    }

    /**
     * Same fallback of 3 as e1AsInt, for d1Value.
     */
    fun d1AsInt(): Int {
        return d1Value.toIntOrNull() ?: 3
    }

    /**
     * The is...Match methods compare with ==, so a null field yields false rather than throwing.
     */
    fun isF1Match(): Boolean {
        return f1Value == StringDecoder.decode(byteArrayOf(), 64)
    }

    fun isJ1Match(): Boolean {
        return j1Value == ByteStringDecoder.decode(byteArrayOf(), 233)
    }

    fun isYMatch(): Boolean {
        return yValue == ByteStringDecoder.decode(byteArrayOf(), 34)
    }

    fun isI1Match(): Boolean {
        return i1Value == StringDecoder.decode(byteArrayOf(), 117)
    }

    fun isG2Match(): Boolean {
        return g2Value == StringDecoder.decode(byteArrayOf(), 129)
    }

    fun isA1Match(): Boolean {
        return a1Value == StringDecoder.decode(byteArrayOf(), 177)
    }

    fun isZMatch(): Boolean {
        return zValue == ByteStringDecoder.decode(byteArrayOf(), 229)
    }

    // Lazily parsed long whose fallback comes from DefaultTimeoutCallable.
    inner class LazyLongValue(callable: Callable<Long?>) : LazyValue<Long>(DefaultTimeoutCallable(), callable)

    // Parses the "e" value, using 60 when it cannot be read as a number.
    inner class DefaultTimeoutCallable : Callable<Long> {
        /**
         * Treats an empty cacheAge like null, and in that case parses a fixed decoded string
         * instead; if the chosen text is not a Long, e.g. cacheAge "abc", it returns 60. Unlike
         * cachedSecondsValue, this parses as a Long, so values beyond Int range are kept.
         */
        override fun call(): Long {
            var value = cacheAge
            if (value.isNullOrEmpty()) {
                value = null
            }
            return (value ?: ByteStringDecoder.decode(byteArrayOf(), 255)).toLongOrNull() ?: 60L
        }
    }
}
