package core.cleanup.tx.event

/** A media clean page's removal (its type and the tile it changed), as the chat-app clean page receives it. */
typealias CleanEvent = app.clean.media.event.CleanEvent
