package app.main.base.util

import app.common.format.TextFormatter

/** A network speed in bytes per second as the speed widget shows it: a number and its unit, base 1024. */
object RefreshFragment {
    @JvmStatic
    fun formatSpeedValue(speed: Long): String = TextFormatter.formatValue(speed)

    @JvmStatic
    fun formatSpeedUnit(speed: Long): String = TextFormatter.formatUnit(speed) + "/s"
}
