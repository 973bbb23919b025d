package app.console.state

/** The parameters that the console's state click sends with its event report: the console adds none. */
val ConsoleViewModel.eventParams: Map<String, String>
    get() = emptyMap()
