package ad.image.loader

import android.graphics.drawable.Drawable
import android.widget.ImageView
import image.transition.animate.ImageTransition
import o00ooO00.oOo0oooo.oO0oOo00.o00ooOO0
import o00ooO00.oOo0oooo.oO0oOo00.ooo0OoO

class ImageAdLoader : ImageTransition {
    override fun animate(view: ImageView, source: Any, placeholder: Int, error: Int, w: Int, h: Int): Boolean {
        loadWithCallback(view, source, callback = { transition: o00ooOO0<Drawable>, _: o00ooOO0<Drawable> ->
            applyLoadOptions(transition, w, h, placeholder, error)
            transition.ooO0oo()
        })
        return true
    }

    fun loadWithCallback(view: ImageView, source: Any, callback: (o00ooOO0<Drawable>, o00ooOO0<Drawable>) -> Unit) {
        val builder = ooo0OoO.ooO0oo(view.context).oo00OO0(source)
        callback(builder, builder)
        builder.o00ooOO0()
        builder.o00OOOOo(view)
    }

    override fun animateFallback(view: ImageView, source: Any, placeholder: Int, error: Int, w: Int, h: Int): Boolean {
        loadWithCallback(view, source, callback = { transition: o00ooOO0<Drawable>, _: o00ooOO0<Drawable> ->
            applyLoadOptions(transition, w, h, placeholder, error)
            transition.o0O0OOOo()
        })
        return true
    }

    private fun applyLoadOptions(builder: o00ooOO0<Drawable>, w: Int, h: Int, placeholder: Int, error: Int) {
        if (w > 0 && h > 0) {
            builder.oo0O00(w, h)
        }
        if (placeholder != 0) {
            builder.oO00oO0o(placeholder)
        } else {
            builder.oO00oO0o(R.drawable.api_icon_image_empty)
        }
        if (error != 0) {
            builder.oO0oO0oO(error)
        } else {
            builder.oO00oO0o(R.drawable.api_icon_image_empty)
        }
    }
}
