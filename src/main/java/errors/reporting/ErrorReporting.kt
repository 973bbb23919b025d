package errors.reporting

/** Receives the errors the app reports. */
interface ErrorHandler {
    fun onError(localizedMessage: String?, throwable: Exception)
}

/** Where the app's reported errors go: the handler that the process's start sets. */
object ErrorReporting {
    @JvmStatic
    var handler: ErrorHandler? = null
}
