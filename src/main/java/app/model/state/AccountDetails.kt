/*
 * Holds seven mutable text fields, each defaulting to an empty string, as a value object whose
 * equality, hash and text form cover the same seven fields in the same order. equals and hashCode
 * agree, so two instances that compare equal also hash alike, which keeps them usable in sets or
 * as map keys as long as no field changes while stored.
 */
package app.model.state

import strings.codec.StringDecoder as BuilderStrings
import strings.codec.StringDecoder as ByteStringDecoder
import strings.codec.StringDecoder as StringCipher

class AccountDetails(
    var header: String = "",
    var footer: String = "",
    var iconUrl: String = "",
    var caption: String = "",
    var badge: String = "",
    var tooltip: String = "",
    var accessibilityLabel: String = ""
) {
    /**
     * Returns true at once for the same reference, rejects anything that is not an AccountDetails,
     * then compares all seven strings by value.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AccountDetails) return false

        return header == other.header && footer == other.footer && iconUrl == other.iconUrl && caption == other.caption
                && badge == other.badge && tooltip == other.tooltip && accessibilityLabel == other.accessibilityLabel
    }

    /**
     * Folds each field's hash into the running result with a factor of 31, so swapping two field
     * values changes the hash; Int overflow wraps silently.
     */
    override fun hashCode(): Int {
        var result = header.hashCode()
        result = 31 * result + footer.hashCode()
        result = 31 * result + iconUrl.hashCode()
        result = 31 * result + caption.hashCode()
        result = 31 * result + badge.hashCode()
        result = 31 * result + tooltip.hashCode()
        result = 31 * result + accessibilityLabel.hashCode()
        return result
    }

    /**
     * Puts a StringDecoder fragment before each field value in declaration order, then passes the
     * builder to appendAndBuild and returns whatever string that produces.
     */
    override fun toString(): String {
        val builder = StringBuilder().apply {
            append(StringCipher.decode(byteArrayOf(), 74))
            append(header)
            append(StringCipher.decode(byteArrayOf(), 101))
            append(footer)
            append(StringCipher.decode(byteArrayOf(), 42))
            append(iconUrl)
            append(ByteStringDecoder.decode(byteArrayOf(), 222))
            append(caption)
            append(ByteStringDecoder.decode(byteArrayOf(), 144))
            append(badge)
            append(StringCipher.decode(byteArrayOf(), 236))
            append(tooltip)
            append(ByteStringDecoder.decode(byteArrayOf(), 147))
            append(accessibilityLabel)
        }
        return BuilderStrings.appendAndBuild(byteArrayOf(), 195, builder)
    }
}
