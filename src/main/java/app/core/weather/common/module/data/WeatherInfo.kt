package app.core.weather.common.module.data

/**
 * The weather the notification shows: the sky's code ([text], e.g. CLEAR_DAY, which picks the icons), its title
 * (null shows the default one), the temperature, the sky's text, the day's lowest and highest temperatures and a
 * detail line. A new one holds nothing.
 */
class WeatherInfo {
    @JvmField
    var title: String? = null
    private var text: CharSequence? = null
    private var temperature: String? = null
    private var sky: String? = null
    private var low: String? = null
    private var high: String? = null
    private var detail: String? = null

    fun text(): CharSequence? = text
    fun temperature(): String? = temperature
    fun sky(): String? = sky
    fun low(): String? = low
    fun high(): String? = high
    fun detail(): String? = detail

    fun setText(value: CharSequence?) { text = value }
    fun setTemperature(value: String?) { temperature = value }
    fun setSky(value: String?) { sky = value }
    fun setLow(value: String?) { low = value }
    fun setHigh(value: String?) { high = value }
    fun setDetail(value: String?) { detail = value }
}
