package app.clean.manager.core.cleanup.appmanager

/** The app manager page's view model under the name this package's callers import. */
typealias AppManagerViewModel = app.clean.manager.cleanup.data.viewmodel.AppManagerViewModel
