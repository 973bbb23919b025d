package app.base.lib.util.text.span

/** The keyword highlighter under the name this package imports. */
typealias StringUtils = app.ui.widget.text.span.util.ResourcesUtil
