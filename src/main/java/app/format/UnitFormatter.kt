package app.format

/**
 * The network report's sizes (the bytes the test moved, and the estimate from them) as a number and a unit:
 * formatHours gives the number, formatMinutes the unit, as the size formatter gives them.
 */
object UnitFormatter {

    @JvmStatic
    fun formatHours(size: Long): String = app.common.format.TextFormatter.formatValue(size)

    @JvmStatic
    fun formatMinutes(size: Long): String = app.common.format.TextFormatter.formatUnit(size)
}
