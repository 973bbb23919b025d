package app.common.base.ui.widget.util

/** The size formatter (app.common.format.TextFormatter) under the name this package imports. */
typealias TextFormatter = app.common.format.TextFormatter
