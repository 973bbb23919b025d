package base.display.text.size

import shared.lifecycle.LiveValue

/** The app's text size setting: the scale that the news pages observe. */
class TextSizeSettings {
    val textScale = LiveValue(1f)

    /** The scale, as the text scaler observes it. */
    fun getFontSizeModel(): LiveValue<Float> = textScale

    /** The setting's level (0, 1, 2 for the scales 1, 1.2, 1.4), as the news web page zooms its text by it (100, 120, 140 %). */
    val textZoom: Int
        get() = LEVEL_SCALES.indexOfLast { (textScale.value ?: 1f) >= it }.coerceAtLeast(0)

    /** The scale under the name the text size dialog updates it by. */
    val scale: LiveValue<Float> get() = textScale

    /** The level (0, 1, 2) of the current scale. */
    fun currentLevel(): Int = textZoom

    /** The scale of a level (0, 1, 2). */
    fun scaleOf(level: Int): Float = LEVEL_SCALES[level.coerceIn(0, LEVEL_SCALES.size - 1)]

    /** The scale under the name the config observer posts the config's text size to. */
    val scaleHolder: LiveValue<Float> get() = textScale

    /** The scale of a level, as the config observer reads it. */
    fun getScale(level: Int): Float = scaleOf(level)

    companion object {
        private val LEVEL_SCALES = floatArrayOf(1f, 1.2f, 1.4f)

        @JvmField
        val INSTANCE = TextSizeSettings()

        fun get(): TextSizeSettings = INSTANCE

        @JvmStatic
        fun getInstance(): TextSizeSettings = INSTANCE
    }
}
