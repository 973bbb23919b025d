package core.base.text

/** The keyword highlighter (ResourcesUtil.highlight) under the name the unused-apps popup step imports. */
typealias TextHighlighter = app.ui.widget.text.span.util.ResourcesUtil
