package app.core.common.lib.text.format.size

import app.common.format.TextFormatter

/** A size in bytes as the lists show it: number and unit. */
fun Long.toDisplayString(): String = TextFormatter.format(this)
