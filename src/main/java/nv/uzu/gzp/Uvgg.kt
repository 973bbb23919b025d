package nv.uzu.gzp

/** AndroidX's FileProvider under its shrunk name (getUriForFile). */
typealias Uvgg = androidx.core.content.FileProvider
