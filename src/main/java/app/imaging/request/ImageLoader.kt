package app.imaging.request

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder

/** The gallery rows' image loads, through Glide: a load for the image view [view] shows its image in. */
class ImageLoader private constructor(private val view: View) {

    fun load(model: Any?): ImageRequest = ImageRequest(Glide.with(view).load(model))

    /** The request builder for this view: the loader itself. */
    fun requestBuilder(): ImageLoader = this

    companion object {
        @JvmStatic
        fun with(view: View): ImageLoader = ImageLoader(view)
    }
}

/** A Glide image request in the steps the gallery rows chain. */
class ImageRequest(private var builder: RequestBuilder<Drawable>) {

    fun thumbnail(sizeMultiplier: Float): ImageRequest = apply { builder = builder.thumbnail(sizeMultiplier) }

    /** The rows' thumbnail transform: the image cropped to fill its view. */
    fun applyTransform(): ImageRequest = apply { builder = builder.centerCrop() }

    /** The finished request. */
    fun build(): ImageRequest = this

    fun into(view: ImageView) {
        builder.into(view)
    }
}
