/*
 * Holds an image URL, a target and a tag together as one request.
 */
package app.ad.feed

import app.core.ui.model.RequestTarget

class ImageRequest(@JvmField val url: String, @JvmField val target: RequestTarget, @JvmField val tag: String)
