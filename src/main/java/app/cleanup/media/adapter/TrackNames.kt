package app.cleanup.media.adapter

import app.model.Track

/** The file path of a listed document. */
internal val Track.filePath: String?
    get() = path
