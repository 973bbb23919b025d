package app.startup.tasks

import io.reactivex.rxjava3.functions.Function
import kotlin.math.abs

class ElapsedLimitChecker(val limitSeconds: Long) : Function<Long, Boolean> {
    override fun apply(lastActivation: Long): Boolean {
        val now = System.currentTimeMillis()
        val elapsed = abs(now - lastActivation) / 1000L
        val prefixBytes = byteArrayOf()
        for (i in 11 downTo 1) {
            prefixBytes[i] = (prefixBytes[i].toInt() xor prefixBytes[i - 1].toInt()).toByte()
        }
        prefixBytes[0] = (139 xor prefixBytes[0].toInt()).toByte()
        ConfigTags.instance.secondTag.log(
            String(prefixBytes, Charsets.UTF_8) + o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(
                byteArrayOf(),
                175
            ) + limitSeconds + oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 0) + elapsed + "]"
        )
        return elapsed > limitSeconds
    }
}
