package app.net.wifi

/** The keyword highlighter (ResourcesUtil.highlight) under the name the battery time popup calls. */
typealias Source2 = app.ui.widget.text.span.util.ResourcesUtil
