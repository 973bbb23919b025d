package app.ad.feed

/** A tracked value as the event parameters it is reported with ([toMapOrEmpty]). */
object ObjectFormatter {
    fun format(value: Any?): Map<*, *> = toMapOrEmpty(value)
}
