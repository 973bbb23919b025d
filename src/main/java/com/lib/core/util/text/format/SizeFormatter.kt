package com.lib.core.util.text.format

/** The size formatter under the name the scene pages import. */
typealias SizeFormatter = app.common.format.TextFormatter
