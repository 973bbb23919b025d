package com.common.utils.text.span

/** The keyword highlighter. */
typealias SpanUtil = app.ui.widget.text.span.util.ResourcesUtil
