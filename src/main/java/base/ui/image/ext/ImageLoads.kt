package base.ui.image.ext

import android.widget.ImageView
import media.image.load.ext.loadImage as glideLoad

/** The app's image load (media.image.load.ext, through Glide) under the package the home menu row imports it from. */
fun ImageView.loadImage(source: Any?) = glideLoad(source)
