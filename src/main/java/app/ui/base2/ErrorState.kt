/*
 * Failure state carrying the exception's message, which may be null.
 */
package app.ui.base2

class ErrorState(val message: String?) : BasePresenter()
