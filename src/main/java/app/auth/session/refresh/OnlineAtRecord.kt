/*
 * Gson-mapped record holding two string flags and a time value, with flag checks that compare the
 * strings to decoded constants and value-based equality over all three fields.
 */
package app.auth.session.refresh

import com.google.gson.annotations.SerializedName as JsonName
import strings.codec.StringDecoder as ByteStringDecoder
import strings.codec.StringDecoder as BuilderStringDecoder
import strings.codec.StringDecoder

class OnlineAtRecord(
    // Json Property
    @field:JsonName(
        "atCtr",
    ) private val atCtr: String = ByteStringDecoder.decode(byteArrayOf(), 176),
    // Json Property
    @field:JsonName(
        "atTime",
    ) val atTime: Long = 0,
    // Json Property
    @field:JsonName(
        "reportCtr",
    ) private val reportCtr: String = ByteStringDecoder.decode(byteArrayOf(), 229),
) {
    /**
     * True only when atCtr equals the decoded constant; a null left by deserialization compares
     * unequal through Kotlin's null-safe ==.
     */
    fun hasAtCtr(): Boolean {
        return atCtr == StringDecoder.decode(byteArrayOf(), 90)
    }

    val hasReportCtr: Boolean get() = reportCtr == ByteStringDecoder.decode(byteArrayOf(), 230)

    /**
     * Simply delegates to hasAtCtr, so both always agree.
     */
    fun isEnabled(): Boolean = hasAtCtr()

    /**
     * Returns atTime unchanged, with no unit conversion.
     */
    val interval: Long get() = atTime

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OnlineAtRecord) return false
        return atCtr == other.atCtr && atTime == other.atTime && reportCtr == other.reportCtr
    }

    override fun hashCode(): Int {
        // Fields may be left null by JSON deserialization.
        val ctrHash = (atCtr as String?)?.hashCode() ?: 0
        val reportHash = (reportCtr as String?)?.hashCode() ?: 0
        // Example: null atCtr, atTime 5, null reportCtr gives (0 * 31 + 5) * 31 + 0 = 155,
        // matching equals, which compares the same three fields.
        return (ctrHash * 31 + atTime.hashCode()) * 31 + reportHash
    }

    override fun toString(): String {
        val builder = StringBuilder()
            .append(ByteStringDecoder.decode(byteArrayOf(), 23)).append(atCtr)
            .append(StringDecoder.decode(byteArrayOf(), 241))
            .append(atTime)
            .append(StringDecoder.decode(byteArrayOf(), 54)).append(reportCtr)
        // The last decoded piece is appended by appendAndBuild, which also returns the finished
        // string.
        return BuilderStringDecoder.appendAndBuild(byteArrayOf(), 105, builder)
    }
}
