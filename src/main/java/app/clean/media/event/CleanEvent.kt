package app.clean.media.event

import app.model.Tile

/** Posted on the event bus when a clean page removed items: the event type and the tile it changed. */
class CleanEvent(val type: Int, val tile: Tile)
