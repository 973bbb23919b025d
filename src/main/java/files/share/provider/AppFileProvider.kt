package files.share.provider

/** The app's file provider is AndroidX's FileProvider. */
typealias AppFileProvider = androidx.core.content.FileProvider
