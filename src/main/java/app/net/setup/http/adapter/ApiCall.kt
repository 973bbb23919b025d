package app.net.setup.http.adapter

/** A call of the app's API services whose execute() gives the answer's body (null when there is none). */
interface ApiCall<T> {
    fun execute(): T?
}
