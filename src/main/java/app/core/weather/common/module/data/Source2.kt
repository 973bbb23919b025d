package app.core.weather.common.module.data

import app.core.weather.common.module.R

/**
 * The icons of a sky code (the forecast's skycon: CLEAR_DAY, CLOUDY, LIGHT_RAIN, LIGHT_SNOW, ...): [resolveIcon] the
 * picture in the notification's view (snow, rain, else sun), [resolve] the notification's small icon, the same picture.
 */
object Source2 {
    @JvmStatic
    fun resolve(text: String): Int = resolveIcon(text)

    @JvmStatic
    fun resolveIcon(text: String): Int = when {
        text.contains("SNOW") -> R.drawable.news_tp__pop_weather_snow
        text.contains("RAIN") -> R.drawable.news_tp__pop_weather_rain
        else -> R.drawable.ic_sunny_small
    }
}
