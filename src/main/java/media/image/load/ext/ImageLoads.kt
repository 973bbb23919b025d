package media.image.load.ext

import android.widget.ImageView
import com.bumptech.glide.Glide

/** Loads [source] (a drawable resource, a uri, a url...) into this image view through Glide. */
fun ImageView.loadImage(source: Any?) {
    Glide.with(this).load(source).into(this)
}
