/*
 * Holds remote configuration strings that Gson fills from JSON using the keys in @SerializedName;
 * ConfigKey is that same annotation and ByteStringDecoder is StringDecoder, both imported under
 * another name. Each is* method checks one field against a decoded constant, and some treat a
 * missing value as passing. equals and hashCode cover all fifteen fields, while toString prints
 * only ten, leaving out webDomain, cEnable, reportEnable, reportEnableSecondary and reportUrl.
 */
package app.config.remote

import com.google.gson.annotations.SerializedName
import com.google.gson.annotations.SerializedName as ConfigKey
import strings.codec.StringDecoder as ByteStringDecoder
import strings.codec.StringDecoder

class RemoteConfig2 {

    @SerializedName("c_enable")
    private var cEnable: String? = null

    /**
     * The field: target puts the annotation on the backing field, which is where Gson reads
     * serialized names.
     */
    @field:ConfigKey("n1")
    var firstKey: String? = null
        /**
         * Only this class can assign it from Kotlin, but Gson writes the backing field by
         * reflection, so deserialization still fills it.
         */
        private set

    /**
     * Plain equality with the decoded constant; unlike isYieldValid, no branch lets a missing
     * value pass.
     */
    fun isLotteryEnabled(): Boolean {
        return lottery == ByteStringDecoder.decode(byteArrayOf(), 126)
    }

    @SerializedName("wd")
    private var webDomain: String? = null

    @SerializedName("ggl")
    private var googleAds: String? = null

    // A missing or empty value counts as valid
    fun isYieldValid(): Boolean {
        return if (yieldEnable.isNullOrEmpty()) true
        else yieldEnable.equals(ByteStringDecoder.decode(byteArrayOf(), 8))
    }

    @SerializedName("lottery")
    private var lottery: String? = null

    @SerializedName("csy")
    private var cashier: String? = null

    fun isPromoValid(): Boolean {
        return promo == ByteStringDecoder.decode(byteArrayOf(), 99)
    }

    @field:ConfigKey("p1")
    private var promo: String? = null

    @SerializedName("tool")
    var tool: String? = null
        private set

    @SerializedName("r_enable2")
    private var reportEnableSecondary: String? = null
    @SerializedName("r_enable")
    private var reportEnable: String? = null
    fun isReportEnabled(): Boolean {
        // The Elvis return lets only null pass by default; an empty string still reaches the
        // comparison, unlike isYieldValid, where empty also passes.
        val value = reportEnable ?: return true
        return value == ByteStringDecoder.decode(byteArrayOf(), 3)
    }

    fun isCurrencyValid(): Boolean {
        return currency == StringDecoder.decode(byteArrayOf(), 108)
    }
    @SerializedName("ccy")
    private var currency: String? = null

    @SerializedName("yx")
    var yieldEnable: String? = null
        private set

    fun isReportUrlValid(): Boolean {
        // takeIf turns an empty reportUrl into null, so empty and missing values are compared the
        // same way.
        val url = reportUrl.takeIf { !it.isNullOrEmpty() }
        return url == ByteStringDecoder.decode(byteArrayOf(), 145)
    }

    @SerializedName("r_report")
    private var reportUrl: String? = null

    @SerializedName("phone")
    private var phone: String? = null

    fun isReportEnabledSecondary(): Boolean {
        // Same null-only default as isReportEnabled, applied to the r_enable2 field.
        val value = reportEnableSecondary ?: return true
        return value == ByteStringDecoder.decode(byteArrayOf(), 244)
    }
    @field:ConfigKey("o1")
    private var optionOne: String? = null

    /**
     * Joins decoded labels with ten field values; Kotlin string concatenation prints a null field
     * as the text null.
     */
    override fun toString(): String {
        return ByteStringDecoder.decode(byteArrayOf(), 51) + tool +
                ByteStringDecoder.decode(byteArrayOf(), 163) + firstKey +
                StringDecoder.decode(byteArrayOf(), 215) + optionOne +
                StringDecoder.decode(byteArrayOf(), 128) + phone +
                StringDecoder.decode(byteArrayOf(), 139) + lottery +
                ByteStringDecoder.decode(byteArrayOf(), 105) + googleAds +
                StringDecoder.decode(byteArrayOf(), 178) + currency +
                StringDecoder.decode(byteArrayOf(), 81) + yieldEnable +
                ByteStringDecoder.decode(byteArrayOf(), 64) + promo +
                StringDecoder.decode(byteArrayOf(), 108) + cashier
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RemoteConfig2) return false

        // All fifteen fields take part, including those that toString leaves out, so two configs
        // that differ only in reportUrl are unequal.
        return tool == other.tool &&
                firstKey == other.firstKey &&
                optionOne == other.optionOne &&
                phone == other.phone &&
                googleAds == other.googleAds &&
                currency == other.currency &&
                webDomain == other.webDomain &&
                lottery == other.lottery &&
                yieldEnable == other.yieldEnable &&
                promo == other.promo &&
                cashier == other.cashier &&
                reportEnable == other.reportEnable &&
                reportEnableSecondary == other.reportEnableSecondary &&
                reportUrl == other.reportUrl &&
                cEnable == other.cEnable
    }

    override fun hashCode(): Int {
        // Folds the same fields in the same order as equals, with null counting as 0, so equal
        // objects hash alike; e.g. with only firstKey set, to hash h, result becomes 31*0 + h = h
        // and is then multiplied by 31 for each of the thirteen later fields.
        var result = tool?.hashCode() ?: 0
        result = 31 * result + (firstKey?.hashCode() ?: 0)
        result = 31 * result + (optionOne?.hashCode() ?: 0)
        result = 31 * result + (phone?.hashCode() ?: 0)
        result = 31 * result + (googleAds?.hashCode() ?: 0)
        result = 31 * result + (currency?.hashCode() ?: 0)
        result = 31 * result + (webDomain?.hashCode() ?: 0)
        result = 31 * result + (lottery?.hashCode() ?: 0)
        result = 31 * result + (yieldEnable?.hashCode() ?: 0)
        result = 31 * result + (promo?.hashCode() ?: 0)
        result = 31 * result + (cashier?.hashCode() ?: 0)
        result = 31 * result + (reportEnable?.hashCode() ?: 0)
        result = 31 * result + (reportEnableSecondary?.hashCode() ?: 0)
        result = 31 * result + (reportUrl?.hashCode() ?: 0)
        result = 31 * result + (cEnable?.hashCode() ?: 0)
        return result
    }

    fun isCashierValid(): Boolean {
        // As with reportUrl, an empty cashier is turned into null before the comparison.
        val cashierUrl = cashier.takeIf { !it.isNullOrEmpty() }
        return cashierUrl == StringDecoder.decode(byteArrayOf(), 249)
    }

    fun isPhoneValid(): Boolean {
        return phone == StringDecoder.decode(byteArrayOf(), 169)
    }

    fun isGoogleAdsValid(): Boolean {
        return googleAds == ByteStringDecoder.decode(byteArrayOf(), 66)

    }
}
