package app.common.core.util.format.size

/** The size formatter (app.common.format.TextFormatter) under the name this package imports. */
typealias TextFormatter = app.common.format.TextFormatter
