package base.framework.platform.util.file

/** The file helpers (app.storage.files.FileUtils) under the name the APK scanner imports. */
typealias FileUtils = app.storage.files.FileUtils
