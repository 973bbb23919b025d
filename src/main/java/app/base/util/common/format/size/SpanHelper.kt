package app.base.util.common.format.size

/** The keyword highlighter under the name this package imports. */
typealias SpanHelper = app.ui.widget.text.span.util.ResourcesUtil
