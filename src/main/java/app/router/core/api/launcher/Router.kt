package app.router.core.api.launcher

/** The app's router under the name the chat-app clean page's row click imports. */
typealias Router = app.router.Router
