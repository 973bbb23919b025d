package o00000oO.OOo

/** Kotlin's IntRange under its shrunk name. */
typealias oOoo0oO = kotlin.ranges.IntRange
