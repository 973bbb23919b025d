package app.base.core.common.app.image

/** Glide's request manager, which the menu rows load their images through. */
typealias ImageRequests = com.bumptech.glide.RequestManager
