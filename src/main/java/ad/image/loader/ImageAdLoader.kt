/*
 * Loads an image source into an ImageView through Glide, with two entry points that differ only in
 * scaling: animate crops the image to fill the view, and animateFallback fits the whole image
 * inside it. Both pass a lambda to loadWithCallback, which builds the request, lets the lambda
 * apply size and placeholder options, then turns off Glide's animation and starts the load.
 */
package ad.image.loader

import android.graphics.drawable.Drawable
import android.widget.ImageView
import image.transition.animate.ImageTransition
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder

class ImageAdLoader : ImageTransition {
    override fun animate(view: ImageView, source: Any, placeholder: Int, error: Int, w: Int, h: Int): Boolean {
        loadWithCallback(view, source, callback = { transition: RequestBuilder<Drawable>, _: RequestBuilder<Drawable> ->
            applyLoadOptions(transition, w, h, placeholder, error)
            transition.centerCrop()
        })
        return true
    }

    fun loadWithCallback(view: ImageView, source: Any, callback: (RequestBuilder<Drawable>, RequestBuilder<Drawable>) -> Unit) {
        val builder = Glide.with(view.context).load(source)
        // The same builder is passed as both arguments, so the lambdas here use only the first;
        // options must be set before into, which starts the request.
        callback(builder, builder)
        builder.dontAnimate()
        builder.into(view)
    }

    override fun animateFallback(view: ImageView, source: Any, placeholder: Int, error: Int, w: Int, h: Int): Boolean {
        loadWithCallback(view, source, callback = { transition: RequestBuilder<Drawable>, _: RequestBuilder<Drawable> ->
            applyLoadOptions(transition, w, h, placeholder, error)
            transition.fitCenter()
        })
        return true
    }

    private fun applyLoadOptions(builder: RequestBuilder<Drawable>, w: Int, h: Int, placeholder: Int, error: Int) {
        // A size override is applied only when both sizes are positive; for example w=200, h=0
        // keeps Glide's default sizing.
        if (w > 0 && h > 0) {
            builder.override(w, h)
        }
        // A resource id of 0 means none was given, so the bundled empty-image drawable is used
        // instead.
        if (placeholder != 0) {
            builder.placeholder(placeholder)
        } else {
            builder.placeholder(R.drawable.api_icon_image_empty)
        }
        if (error != 0) {
            builder.error(error)
        } else {
            builder.placeholder(R.drawable.api_icon_image_empty)
        }
    }
}
