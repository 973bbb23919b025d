package app.base.common.lib.util.file

/** The size formatter (app.common.format.TextFormatter) under the name this package imports. */
typealias TextFormatter = app.common.format.TextFormatter
