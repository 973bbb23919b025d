package core.cleanup.tx.model

/** A media row of the chat-app clean page (type, icon, title, description): the junk container's row item. */
typealias JunkContainerTypeBean = app.model.state.ContentItem
