package app.lib.common.base.util.text

/** The keyword highlighter under the name this package imports. */
typealias SpanUtils = app.ui.widget.text.span.util.ResourcesUtil
