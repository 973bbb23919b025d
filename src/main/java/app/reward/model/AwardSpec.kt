/*
 * Gson-mapped single award entry keyed by short JSON names. Value equality and a 31-based hash run
 * over type, name, amount and value in that order.
 */
package app.reward.model

import com.google.gson.annotations.SerializedName

class AwardSpec {
    /**
     * Defaults to -1 rather than 0, so an entry without a t key never equals one whose type is 0.
     */
    @SerializedName("t")
    val type: Int = -1

    @SerializedName("n")
    val name: String? = null

    @SerializedName("a")
    val amount: Int = 0

    @SerializedName("v")
    val value: Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AwardSpec) return false

        return type == other.type &&
                name == other.name &&
                amount == other.amount &&
                value == other.value
    }

    /**
     * Example: type 1, null name, amount 2 and value 3 give ((1*31+0)*31+2)*31+3 = 29856.
     */
    override fun hashCode(): Int {
        var result = type
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + amount
        result = 31 * result + value
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
            .append(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 92)).append(type)
            .append(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 30)).append(name)
            .append(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 77)).append(amount)
            .append(o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 255)).append(value)
        return o00ooO00.o00ooOO0.o00ooO00.oO0oOo00.oO0oOo00.oOOOo00(byteArrayOf(-83), 132, builder)
    }
}
