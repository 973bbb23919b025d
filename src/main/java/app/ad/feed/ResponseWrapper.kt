package app.ad.feed

/** A feed response: its data, the list of items ([ListOrEmpty] reads it, or an empty list). */
class ResponseWrapper {
    var data: Any? = null
}
