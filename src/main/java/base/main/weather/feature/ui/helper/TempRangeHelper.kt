package base.main.weather.feature.ui.helper

/** The temperature range that a card shows. */
object TempRangeHelper {
    /** The lowest and the highest of [temperatures]; null when there are none. */
    @JvmStatic
    fun minMax(temperatures: List<Int>): Pair<Int, Int>? {
        if (temperatures.isEmpty()) return null
        return temperatures.minOrNull()!! to temperatures.maxOrNull()!!
    }
}
