package app.cleanup.ui.adapter

import app.gallery.preview.media.ClipSettings
import app.gallery.viewmodel.name as bucketName
import app.gallery.viewmodel.thumb

/** A gallery bucket as its album row reads it: its cover picture, its shown name, and whether it is the chosen one. */
val ClipSettings.cover: String get() = thumb

val ClipSettings.name: String get() = bucketName

fun ClipSettings.isSelected(): Boolean = selected
