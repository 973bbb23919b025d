package app.image.loader

import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

/** Glide's entry point under the name the menu rows call it: a request manager for a view. */
object ImageLoader {
    fun with(view: View): RequestManager = Glide.with(view)
}
