package app.common.util.text.format.unit

/** The size formatter (app.common.format.TextFormatter) under the name the clean-up rows import. */
typealias UnitFormatter = app.common.format.TextFormatter
