package uikit.core.math.rounding

import kotlin.math.roundToInt

/** A size in pixels rounded to whole pixels. */
fun Float.roundPx(): Int = roundToInt()
