/*
 * Runs twenty helper calls when the class first loads, spread over two helpers that each get an
 * empty byte array and an integer; no return value is kept.
 */
package net.dallanor.model

class Constants {
    /**
     * The companion init block runs once, when the Constants class is initialized on first use, so
     * any side effects of these calls happen then rather than at app start.
     */
    companion object {
        // Evaluated on class load; the results are unused.
        init {
            // The calls run top to bottom; reordering them changes the order of any side effects
            // they have.
            oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 101)
            o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 70)
            o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 232)
            oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 86)
            oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 11)
            oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 252)
            oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 161)
            oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 249)
            oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 110)
            o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 249)
            o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 131)
            o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 143)
            oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 160)
            oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 109)
            o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 64)
            oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 187)
            oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 60)
            o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 75)
            oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 122)
            oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 33)
        }
    }

}
