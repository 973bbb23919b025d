package app.dialogs.base

/** The dialog that a route path gives (the route navigator shows it for its result): the app's base dialog. */
typealias DownloadServiceHolder = app.base.ui.dialog.fragment.DownloadServiceHolder
