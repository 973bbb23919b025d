/*
 * Groups ErrorCode, a value type compared and hashed by its integer code alone, with a companion
 * init block that runs one helper call when ApiConstants first loads.
 */
package net.dallanor.api

class ApiConstants {

    class ErrorCode(
        /**
         * The error code value.
         */
        var code: Int
    ) {
        /**
         * The latitude coordinate.
         */
        var latitude: Double = 0.0
        /**
         * The longitude coordinate.
         */
        var longitude: Double = 0.0

        fun log(msg: String) {}
        /**
         * Only code is compared, so two instances with different latitude or longitude still count
         * as equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ErrorCode) return false
            return this.code == other.code
        }

        /**
         * Returning code keeps hashCode consistent with equals, which also looks only at code.
         */
        override fun hashCode(): Int {
            return code
        }

        override fun toString(): String {
            val builder = StringBuilder()
                .append(o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 100)).append(code)
            return o00ooO00.o00ooOO0.o00ooO00.oO0oOo00.oO0oOo00.oo000OoO(byteArrayOf(), 46, builder)
        }
    }

    companion object {
        // Evaluated on class load; the result is unused.
        init {
            o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(
                byteArrayOf(),
                7
            )
        }
    }

}
