package app.ui.core.common.settings.text

/** The app's text size setting under the name the text views' scale controller imports. */
typealias TextScaleSettings = base.display.text.size.TextSizeSettings
