package app.res.text.size

/** The news text size setting, under the package the config observer names it. */
typealias TextSizeSettings = base.display.text.size.TextSizeSettings
