package app.gallery.viewmodel

import android.content.Context
import app.gallery.preview.MediaLoader
import app.gallery.preview.media.ClipSettings
import app.gallery.preview.media.MediaItem

/**
 * The video query under the name the gallery repository calls: the loader's query of the video store
 * ([MediaLoader.loadUriItems], which answers its list of media items).
 */
@Suppress("UNCHECKED_CAST")
fun MediaLoader.queryItems(context: Context, bucketId: String, offset: Int, limit: Int): List<MediaItem>? =
    loadUriItems(context, bucketId, offset, limit) as? List<MediaItem>

// A gallery bucket (ClipSettings, as the image and video query helpers fill it) under the names the repository gives
// its fields: path is the bucket id the media queries filter by (title), name its shown name (subtitle), thumb its
// cover picture (note), id the entry's kind (url, which the video helper sets)
var ClipSettings.path: String
    get() = title
    set(value) {
        title = value
    }
var ClipSettings.name: String
    get() = subtitle
    set(value) {
        subtitle = value
    }
var ClipSettings.thumb: String
    get() = note
    set(value) {
        note = value
    }
var ClipSettings.id: String
    get() = url
    set(value) {
        url = value
    }
