package app.clean.manager.cleanup.ui.appmanager

/** The uninstall button: opens the system page of each selected app of the current tab (TabClickListener does it). */
typealias UninstallClickListener = app.ui.search.TabClickListener
