package base.main.weather.feature.ui.helper

import app.core.weather.common.module.data.Source2

/** The weather cards' icon of a sky code: the app's weather pictures ([Source2]; snow, rain, else sun). */
object WeatherIcons {
    /** The picture of the weather card. */
    @JvmStatic
    fun iconRes(type: String): Int = Source2.resolveIcon(type)

    /** The icon of the weather text card. */
    @JvmStatic
    fun altIconRes(type: String): Int = Source2.resolve(type)
}
