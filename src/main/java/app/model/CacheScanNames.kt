package app.model

import app.gallery.preview.media.MediaItem

/*
 * The names under which the cache folder scanner (app.cache.scan.CacheDirScanner) builds its results: a found file is
 * the media record (Analytics: id, path as title, length as timestamp), the tile's source is the source pair
 * (app.config2.Source2: name, path), and each cache item is a track of the tile.
 */

typealias MediaEntry = Analytics

typealias TileSource = app.config2.Source2

typealias CacheInfo = Track

/** A cache item as a track: its type and state, its label and description, the file (id, length, path) and media. */
fun CacheInfo(
    state: Int, type: Int, label: String, description: String, entryId: Long, timestamp: Long, title: String,
    media: MediaItem?
) = Track(
    title = label, number = type, quality = state, artistName = description, duration = entryId, size = timestamp,
    path = title, provider = media
)
