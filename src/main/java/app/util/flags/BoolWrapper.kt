/*
 * Wraps one Boolean with value-based equality, hashing and text.
 */
package app.util.flags

class BoolWrapper(@JvmField val value: Boolean) {

    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            // Distinct objects are equal only when both are BoolWrapper holding the same value.
            return (other is BoolWrapper) && this.value == other.value
        }
        return true
    }

    override fun hashCode(): Int {
        // true gives 31, which maps to 1; false gives 0.
        val i = (if (this.value) 1 else 0) * 31
        return if (i != 0) 1 else 0
    }

    override fun toString(): String {
        val builder = StringBuilder()
            .append(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 38)).append(this.value)
        return o00ooO00.o00ooOO0.o00ooO00.oO0oOo00.oO0oOo00.oOOOo00(byteArrayOf(13), 36, builder)
    }
}
