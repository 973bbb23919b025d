package app.console.core.base.screen

import app.console.state.ConsoleViewModel

/** The console screen's click host: the console view model its click handler reads. */
open class ClickAction {
    @JvmField
    var viewModel: ConsoleViewModel? = null
}
