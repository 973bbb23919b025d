package app.ad.feed

/** An event's parameters built from a value, in the receiver form ([toMapOrEmpty]). */
fun Any?.toMapOrEmpty(): Map<*, *> = toMapOrEmpty(this)
