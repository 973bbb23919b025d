package app.common.format

/** The size formatter under the name the WeChat card and the home header call it by. */
typealias SizeFormatter = TextFormatter
