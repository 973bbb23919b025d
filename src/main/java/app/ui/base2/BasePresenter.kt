package app.ui.base2

/**
 * Base type of the states that a [BaseFragment] observes.
 */
sealed class BasePresenter
