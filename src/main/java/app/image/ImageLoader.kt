package app.image

import ad.image.loader.ImageAdLoader
import android.widget.ImageView

/** The image loader that the ad views call: loads through Glide (ImageAdLoader), cropped to the view's centre. */
class ImageLoader private constructor() {
    private val loader = ImageAdLoader()

    fun loadImage(view: ImageView, source: Any, placeholder: Int, error: Int, width: Int, height: Int): Boolean =
        loader.animate(view, source, placeholder, error, width, height)

    companion object {
        @JvmStatic
        val instance: ImageLoader by lazy { ImageLoader() }
    }
}
