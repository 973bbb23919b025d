package app.cleanup.ui.format

import app.common.format.TextFormatter

/** A record's size as the recycle bin rows show it: number and unit (app.common.format.TextFormatter). */
object SizeFormatter {
    fun format(size: Long?): String {
        val bytes = size ?: 0L
        return TextFormatter.formatValue(bytes) + TextFormatter.formatUnit(bytes)
    }
}
