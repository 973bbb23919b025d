package app.network.parse

/** A parser of [responseType]'s documents whose result type is that class (the award presenter names no types). */
fun <R> GsonResponseParser(source: String, responseType: Class<R>): GsonResponseParser<Any?, R> =
    GsonResponseParser<Any?, R>(source, responseType)
