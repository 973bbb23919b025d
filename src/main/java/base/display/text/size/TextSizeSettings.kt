package base.display.text.size

import shared.lifecycle.LiveValue

/** The app's text size setting: the scale that the news pages observe. */
class TextSizeSettings {
    val textScale = LiveValue(1f)

    companion object {
        @JvmField
        val INSTANCE = TextSizeSettings()

        fun get(): TextSizeSettings = INSTANCE
    }
}
