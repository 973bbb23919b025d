package app.cache.loader

/** The app-cache scanner the user-app scan picks (document tree or file paths). */
typealias ScanController = FileScanner
