package app.ad.data.result

/** A result (code, message, value): the app's one result type under the name this part imports; its value may be absent. */
typealias Result<T> = app.model.Result2<T & Any>
