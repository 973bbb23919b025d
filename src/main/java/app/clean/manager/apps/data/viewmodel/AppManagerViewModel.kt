package app.clean.manager.apps.data.viewmodel

/** The app manager page's view model under the name this package's callers import. */
typealias AppManagerViewModel = app.clean.manager.cleanup.data.viewmodel.AppManagerViewModel
