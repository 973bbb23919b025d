package app.lib.common.base.util.text

/** The size formatter under the name this package imports. */
typealias SizeFormatter = app.common.format.TextFormatter
