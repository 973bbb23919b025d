/*
 * Single shared state posted before a launched coroutine runs its block.
 */
package app.ui.base2

object LoadingState : BasePresenter()
