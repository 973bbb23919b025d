package app.base.common.data.settings.font

/** The text scaler's source of the font size: the app's text size setting. */
typealias Injector = base.display.text.size.TextSizeSettings
