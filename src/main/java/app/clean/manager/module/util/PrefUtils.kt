package app.clean.manager.module.util

/** The app's preference store under the name the app manager calls it by. */
typealias PrefUtils = app.storage.files.PrefsStore
