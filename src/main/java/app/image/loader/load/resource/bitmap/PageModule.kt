package app.image.loader.load.resource.bitmap

/** Glide's rounded-corner bitmap transformation (corner radius in pixels). */
typealias PageModule = com.bumptech.glide.load.resource.bitmap.RoundedCorners
