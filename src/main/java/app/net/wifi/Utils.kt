package app.net.wifi

/** The keyword highlighter (ResourcesUtil.highlight) under the name the news popup steps import. */
typealias Utils = app.ui.widget.text.span.util.ResourcesUtil
