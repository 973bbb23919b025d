package app.lib.text.span

/** The keyword highlighter under the name this package imports. */
typealias SpanUtils = app.ui.widget.text.span.util.ResourcesUtil
