package app.router

/** The router under the name the app-manager card imports. */
typealias AppRouter = Router
