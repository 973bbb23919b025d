package app.scan.viewmodel

import app.scan.repository.ComponentHolder
import ui.binding.base.BaseViewModel

/** Base of the scan view models: a binding page's view model over a repository, which the subclass provides. */
abstract class BaseScanViewModel(repository: ComponentHolder) : BaseViewModel() {
    abstract fun provideRepository(): ComponentHolder
}
