/*
 * Declares a view model with no members of its own beyond BaseViewModel.
 */
package app.search.state

import ui.binding.base.BaseViewModel

class ResultState : BaseViewModel()
