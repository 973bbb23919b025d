/*
 * Holds the award settings response: limit, threshold and score arrive as text for AwardPresenter
 * to parse, and decimalUnit selects the precision.
 */
package app.award.ui.presenter

import app.network.parse.Timestamped
import strings.codec.StringDecoder as BuilderDecoder
import strings.codec.StringDecoder
import strings.codec.StringDecoder as TextDecoder

data class AwardRecord(
    var limitText: String?,
    var thresholdText: String?,
    var scoreText: String?,
    var decimalUnit: Int?
) : Timestamped() {
    /**
     * Appends each field after its label in declaration order, then passes the builder to finish
     * for the result.
     */
    override fun toString(): String {
        val builder = StringBuilder()
            .append(TextDecoder.decode(byteArrayOf(), 68)).append(limitText)
            .append(TextDecoder.decode(byteArrayOf(), 144)).append(thresholdText)
            .append(StringDecoder.decode(byteArrayOf(), 18)).append(scoreText)
            .append(TextDecoder.decode(byteArrayOf(), 240)).append(decimalUnit)
        return BuilderDecoder.finish(byteArrayOf(-109), 186, builder)
    }
}
