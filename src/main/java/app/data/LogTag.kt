package app.data

import app.log3.TaggedLogger

/** The loggers the news feed's parts print with: [DEFAULT] is the feed's own (the one the CPU feed logs its ads with). */
object LogTag {
    @JvmField
    val DEFAULT: TaggedLogger = app.ui.fragment.host.EventNames
}
