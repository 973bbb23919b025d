/*
 * Gson-mapped award table with two integer dimensions and a nullable list of AwardSpec entries.
 * Equality and hashing cover all three fields.
 */
package app.reward.model

import com.google.gson.annotations.SerializedName

class AwardList {
    @SerializedName("aos")
    val rows: Int = 0

    @SerializedName("acs")
    val cols: Int = 0

    /**
     * Stays null when the JSON has no data key. equals then compares null to null, and hashCode
     * counts it as 0.
     */
    @SerializedName("data")
    val items: List<AwardSpec>? = null

    companion object Defaults {
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AwardList) return false

        return rows == other.rows &&
                cols == other.cols &&
                items == other.items
    }

    override fun hashCode(): Int {
        var result = rows
        result = 31 * result + cols
        // A null list adds 0, so rows 0, cols 0 and items null give a hash of 0.
        result = 31 * result + (items?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
            .append(o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 120)).append(rows)
            .append(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 203)).append(cols)
            .append(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 253))
            .append(items)
        return o00ooO00.o00ooOO0.o00ooO00.oO0oOo00.oO0oOo00.oOOOo00(byteArrayOf(-49), 230, builder)
    }
}
