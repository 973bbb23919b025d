package app.clean.manager.module.viewmodel.appmanager

/** The app manager page's view model under the name this package's callers import. */
typealias AppManagerViewModel = app.clean.manager.cleanup.data.viewmodel.AppManagerViewModel
