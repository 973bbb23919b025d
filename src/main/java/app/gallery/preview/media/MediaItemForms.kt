package app.gallery.preview.media

/** A media item by id, title and category (its genre), as the cache folder scanner builds one. */
fun MediaItem(id: Long, title: String?, category: String?) = MediaItem(id = id, title = title, genre = category)
