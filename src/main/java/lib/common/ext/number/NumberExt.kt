package lib.common.ext.number

import kotlin.math.roundToInt

/** The nearest whole number. */
fun Float.toRoundedInt(): Int = roundToInt()
