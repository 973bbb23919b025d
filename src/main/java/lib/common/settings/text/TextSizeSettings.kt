package lib.common.settings.text

/** The app's text size setting under the name the text size dialog imports. */
typealias TextSizeSettings = base.display.text.size.TextSizeSettings
