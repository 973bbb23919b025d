package app.base.framework.common.util.format

/** The size formatter (app.common.format.TextFormatter) under the name this package imports. */
typealias TextFormatter = app.common.format.TextFormatter
