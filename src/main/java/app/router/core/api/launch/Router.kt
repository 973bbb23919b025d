package app.router.core.api.launch

/** The app's router under the name the guide dialog's navigate click imports. */
typealias Router = app.router.Router
