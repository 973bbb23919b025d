/*
 * Maps a last-activation time in milliseconds to whether more than limitSeconds whole seconds have
 * passed, and logs the limit and the elapsed value on each call.
 */
package app.startup.tasks

import strings.codec.StringDecoder
import io.reactivex.rxjava3.functions.Function
import kotlin.math.abs

class ElapsedLimitChecker(val limitSeconds: Long) : Function<Long, Boolean> {
    override fun apply(lastActivation: Long): Boolean {
        val now = System.currentTimeMillis()
        // Division truncates, so 10,999 ms gives 10; abs makes a future timestamp count as elapsed
        // too.
        val elapsed = abs(now - lastActivation) / 1000L
        ConfigTags.instance.secondTag.log(
            StringDecoder.decode(byteArrayOf(), 139) + o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(
                byteArrayOf(),
                175
            ) + limitSeconds + oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 0) + elapsed + "]"
        )
        // The comparison is strict: with limitSeconds 10, exactly 10 elapsed seconds returns
        // false.
        return elapsed > limitSeconds
    }
}
