/*
 * Single shared state posted after a launched block finishes normally.
 */
package app.ui.base2

object IdleState : BasePresenter()
