package app.core.ui.glide

/** Glide's request manager, as the generated API names it. */
typealias GlideRequests = com.bumptech.glide.RequestManager
